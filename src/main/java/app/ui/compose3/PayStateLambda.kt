// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose3

import app.snapshot.StateSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import t8.i as SuspendLambda
import spay.payment.ButtonStyleBase
import spay.payment.CommonLoadingState
import spay.payment.LoadingButtonStyle
import spay.payment.MarkerInterface
import spay.payment.PaymentTitleText
import spay.payment.ResponseWrapper
import spay.payment.SectionBase
import spay.payment.SessionIdResult
import spay.payment.SessionListResult
import spay.payment.TextFormatter
import spay.payment.TextResult
import ru.fp.sdk.corext.SetTracker
import ru.fp.sdk.corext.TrackedSet
import ru.cyleno.vaglauncher.R
import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

// Several three-argument suspend lambdas share this class; caseIndex selects the body.
class PayStateLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * value holds the first argument of the current case. For case 0 that is the caught Throwable.
     */
    var value: Any? = null
    /**
     * extra holds the second argument, or the view model for case 0.
     */
    var extra: Any? = null

    /**
     * Builds the flow's catch handler. Arity 3 covers the FlowCollector receiver, the throwable
     * and the continuation. The view model is kept in extra so that invoke can pass it to each
     * copy.
     */
    constructor(viewModel: FuelTypeViewModel, completion: Continuation<Any?>?) : this(3, completion, 0) {
        extra = viewModel
    }

    /**
     * Each call builds a fresh instance for the same case, copies the first two arguments into
     * value and extra with casts, and runs the body once, with p3 as the continuation. Case 0
     * ignores p1, the collector, and returns Unit. The other cases return whatever the body
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val lambda = PayStateLambda(extra as FuelTypeViewModel, p3 as Continuation<Any?>?)
                lambda.value = p2 as Throwable?
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }

            1 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 1)
                lambda.value = p1 as List<*>?
                lambda.extra = p2 as StateSnapshot?
                lambda.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 2)
                lambda.value = p1 as String?
                lambda.extra = p2 as ResponseWrapper?
                lambda.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 3)
                lambda.value = p1 as Map<*, *>?
                lambda.extra = p2 as String?
                lambda.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 4)
                lambda.value = p1 as ButtonStyleBase?
                lambda.extra = p2 as ButtonStyleBase?
                lambda.invokeSuspend(Result.success(Unit))
            }

            5 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 5)
                lambda.value = p1 as MarkerInterface?
                lambda.extra = p2 as PayStrategy?
                lambda.invokeSuspend(Result.success(Unit))
            }

            6 -> {
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 6)
                lambda.value = p1 as String?
                lambda.extra = p2 as MarkerInterface?
                lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Any index outside 0 to 6 lands here and is stored as 7, so invokeSuspend also
                // takes its last branch.
                val lambda = PayStateLambda(3, p3 as Continuation<Any?>?, 7)
                lambda.value = p1 as Set<*>?
                lambda.extra = p2 as SetTracker?
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Every case rethrows a failed result first and then returns its value directly, without
     * suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val error = value as Throwable
                // When the throwable has no message, its simple class name is used instead, e.g.
                // "IOException".
                val message = error.message ?: error.javaClass.simpleName
                val viewModel = extra as FuelTypeViewModel

                // compareAndSet succeeds only if no other writer replaced the state since it was
                // read, so a concurrent update from FuelTypesStateUpdater is retried instead of
                // overwritten. The new state keeps the items, sets the error and clears loading.
                while (true) {
                    val current = viewModel._uiState.value
                    if (viewModel._uiState.compareAndSet(
                            current,
                            FuelTypesState(error = message, items = current.items, isLoading = false)
                        )
                    ) {
                        break
                    }
                }

                // The result of tryEmit is ignored. If the buffer is full the event is dropped,
                // but the state already carries the error.
                viewModel._event.tryEmit(ShowError(message))
                return Unit
            }

            // Pairs the fuel list with the snapshot as given; either may be null.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val fuels = value as List<*>?
                val snapshot = extra as StateSnapshot?
                return Pair(fuels, snapshot)
            }

            // The text is formatted only for a SectionBase wrapping a CommonLoadingState or
            // LoadingButtonStyle, or for a SessionIdResult, SessionListResult or TextResult
            // source. Any other source yields null.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val baseText = value as String?
                val source = (extra as ResponseWrapper).source

                if (source is SectionBase) {
                    val base = source.item
                    if (base is CommonLoadingState || base is LoadingButtonStyle) {
                        return TextFormatter.format(baseText)
                    }
                }

                return if (source is SessionIdResult || source is SessionListResult || source is TextResult) {
                    TextFormatter.format(baseText)
                } else {
                    null
                }
            }

            // Returns null when the map or key is null or the key is absent. A non-String value
            // throws ClassCastException.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val map = value as Map<*, *>?
                val key = extra as String?
                return if (key != null && map != null) map[key] as String? else null
            }

            // Prefers the resolved fallback style. The normal style is resolved only when the
            // fallback is null or resolves to null.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val normal = value as ButtonStyleBase
                val fallback = extra as ButtonStyleBase?
                return fallback?.resolve() ?: normal.resolve()
            }

            5 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                var marker = value as MarkerInterface?
                val strategy = extra as PayStrategy

                // The payment-accounts tool always gets the empty-string title, even over a given
                // marker. Otherwise a missing marker defaults to the pay-text title and a given
                // one is kept.
                if (strategy.toolType == SPaymentTool.PAYMENT_ACCOUNTS) {
                    marker = PaymentTitleText(R.string.spay_empty_string, emptyList())
                } else if (marker == null) {
                    marker = PaymentTitleText(R.string.spay_pay_text, emptyList())
                }
                return marker
            }

            // True only for text of exactly five characters when the marker is null or == the
            // empty-string title. For example, "12345" with a null marker gives true, and "1234"
            // gives false.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val text = value as String?
                val marker = extra as MarkerInterface?
                return text != null && text.length == 5 &&
                        (marker == null || marker == PaymentTitleText(
                            R.string.spay_empty_string,
                            emptyList()
                        ))
            }

            else -> {
                // Wraps the set and its tracker in a TrackedSet; both may be null.
                val suspended = COROUTINE_SUSPENDED
                result.throwOnFailure()
                val set = value as Set<*>?
                val tracked = extra as SetTracker?
                return TrackedSet(set, tracked)
            }
        }
    }
}
