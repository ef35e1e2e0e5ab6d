/*
 * Turns payment steps into launched checkout screens or user-facing messages, and runs the
 * paid-feature access check. runPurchase asks the payment session for a step and hands it to
 * handleStep. Events from the checkout state's sharedChannel are collected from construction
 * onwards and passed to processAction, which also ends in handleStep. The host activity and its
 * two result launchers live in the shared PaymentState, and a tokenize or confirmation step
 * launches nothing until they are attached. Everything shown to the user goes out as payloads
 * through UiEffectController.
 */
package app.payment2

import ru.cyleno.vaglauncher.MainActivity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.checkout2.PaymentResultCallback
import app.checkout2.PaymentState
import app.concurrency.AppDispatchers
import app.payment.ApiResult
import app.payment.AvailableResult
import app.payment.Done
import app.payment.EmptyState
import app.payment.ErrorState
import app.payment.FileWriter2
import app.payment.HideDialog
import app.payment.IdleState
import app.payment.InvalidState
import app.payment.MessageFailure
import app.payment.NotAuthorized
import app.payment.ProcessingState
import app.payment.ObjectValue
import app.payment.Outcome
import app.payment.PaymentParams
import app.payment.StateValue
import app.payment.StoreNotInstalled
import app.payment.Success
import app.payment.DialogPayload
import app.payment.TextPayload
import app.payment.ErrorInfo
import app.payment.TextValue
import app.payment.ThrowableFailure
import app.payment.TokenOutcome
import app.payment.TokenPayload
import app.payment.TokenRedirect
import app.payment.TokenizationDataError
import app.payment.Value
import app.payment.ValueState
import app.payment.WallpaperOption
import app.payment.WrappedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Currency
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod

/**
 * Every collaborator is a dagger.Lazy resolved at its first get(). The dispatchers and the
 * checkout state are resolved while the instance is built, because the scope and the init block
 * use them.
 */
@Singleton
class PaymentsHost @Inject internal constructor(
    private val paidFeatureAccessOrchestrator: dagger.Lazy<PaymentsDependencies>,
    internal val purchaseOrchestrator: dagger.Lazy<PaymentSession>,
    private val uiEffectController: dagger.Lazy<UiEffectController>,
    private val externalLauncher: dagger.Lazy<PaymentState>,
    private val dispatchers: dagger.Lazy<AppDispatchers>
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The main dispatcher runs the
     * event collection started in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.get().main)

    /**
     * Works in two passes: first it launches an activity for tokenize or confirmation steps, then
     * it maps the remaining steps to UI payloads.
     */
    internal fun handleStep(step: Value) {
        when (step) {
            is WrappedValue -> {
                val launcher = externalLauncher.get()
                val request = step.source
                val methodLauncher = launcher.primaryMethod
                // A missing launcher is only logged, so the step is dropped and the user sees no
                // message.
                if (methodLauncher == null) {
                    Logger.w("MainActivityPaymentsHost", "Tokenization launcher is not attached yet")
                } else {
                    // The product id is stored as the shared state's token before the intent is
                    // built. Type names must equal enum constant names exactly, so ["BANK_CARD",
                    // "xyz"] keeps only BANK_CARD, and ["xyz"] alone falls back to
                    // PaymentState.paymentMethods.
                    launcher.token = request.productId
                    // Unknown type names are skipped; no known type at all means the default set.
                    val supportedTypes = request.paymentMethodTypes.mapNotNull { typeCode ->
                        PaymentMethodType.values().firstOrNull { it.name == typeCode }
                    }.toSet().ifEmpty { PaymentState.paymentMethods }

                    // A null activity logs and then returns from handleStep. That skips the second
                    // pass, which does nothing for this step anyway, but the token has already
                    // been set.
                    val activity = launcher.activity ?: run {
                        Logger.w("MainActivityPaymentsHost", "Host activity is not attached yet")
                        null
                    } ?: return

                    // An unknown currency code makes Currency.getInstance throw, and the exception
                    // leaves handleStep before anything is launched.
                    methodLauncher.launch(
                        Checkout.createTokenizeIntent(
                            context = activity,
                            paymentParameters = PaymentParameters(
                                amount = Amount(
                                    value = request.amount,
                                    currency = Currency.getInstance(request.currencyCode)
                                ),
                                title = request.title,
                                subtitle = request.subtitle,
                                clientApplicationKey = request.clientApplicationKey,
                                shopId = request.shopId,
                                savePaymentMethod = SavePaymentMethod.USER_SELECTS,
                                paymentMethodTypes = supportedTypes
                            )
                        )
                    )
                }
            }

            is ObjectValue -> {
                val launcher = externalLauncher.get()
                val confirmation = step.value
                val confirmationLauncher = launcher.secondaryMethod
                if (confirmationLauncher == null) {
                    Logger.w("MainActivityPaymentsHost", "Confirmation launcher is not attached yet")
                } else {
                    // A missing or unmatched payment method name falls back to BANK_CARD rather
                    // than failing.
                    val methodType = PaymentMethodType.values().firstOrNull {
                        it.name == confirmation.paymentMethodType
                    } ?: PaymentMethodType.BANK_CARD
                    val activity = launcher.activity ?: run {
                        Logger.w("MainActivityPaymentsHost", "Host activity is not attached yet")
                        null
                    } ?: return

                    // The confirmation URL and shop credentials come from the step unchanged; only
                    // the method type is converted.
                    confirmationLauncher.launch(
                        Checkout.createConfirmationIntent(
                            context = activity,
                            confirmationUrl = confirmation.confirmationUrl,
                            paymentMethodType = methodType,
                            clientApplicationKey = confirmation.clientApplicationKey,
                            shopId = confirmation.shopId
                        )
                    )
                }
            }

            else -> Unit
        }

        // Second pass: each step type gets at most one UI payload.
        val uiEffects = uiEffectController.get()

        when (step) {
            // Done and the two launch steps produce no message, because the launched screen or a
            // later event reports the outcome.
            Done, is WrappedValue, is ObjectValue -> Unit
            Success -> {
                val title = uiEffects.getString(R.string.core_payments_success_dialog_title)
                val message = uiEffects.getString(R.string.core_payments_success_dialog_message)
                val button = uiEffects.getString(android.R.string.ok)
                uiEffects.emit(DialogPayload(title, message, button))
            }

            is TextValue -> {
                // A null or blank text becomes a short cancellation toast; any other text is shown
                // in a dialog with that text as its body.
                if (step.text.isNullOrBlank()) {
                    val toast = uiEffects.getString(R.string.core_payments_cancelled_toast)
                    uiEffects.emit(TextPayload(toast))
                } else {
                    val title = uiEffects.getString(R.string.core_payments_cancelled_dialog_title)
                    val button = uiEffects.getString(android.R.string.ok)
                    uiEffects.emit(ErrorInfo(title, step.text, button))
                }
            }

            is StateValue -> {
                when (val state = step.source) {
                    is IdleState -> {
                        // Idle shows the buy-product error filled with the fixed code 202.
                        uiEffects.emit(TextPayload(uiEffects.getFormattedString(R.string.core_payments_error_buy_product_with_code, 202)))
                    }
                    is ErrorState -> {
                        // A null cause message becomes an empty string in the mask instead of
                        // switching to a different text.
                        uiEffects.emit(
                            TextPayload(
                                uiEffects.getFormattedString(
                                    R.string.core_payments_error_unknown_mask,
                                    state.cause.message.orEmpty()
                                )
                            )
                        )
                    }
                    TokenizationDataError -> {
                        uiEffects.emit(TextPayload(uiEffects.getString(R.string.core_payments_error_tokenization_data)))
                    }
                    NotAuthorized -> {
                        // Not being authorized only hides the dialog and shows no error.
                        uiEffects.emit(HideDialog)
                    }
                    StoreNotInstalled -> {
                        uiEffects.emit(TextPayload(uiEffects.getString(R.string.core_payments_error_store_not_installed)))
                    }
                    is ValueState -> {
                        // Without a usable message the error code is shown, 6844 when there is no error at all.
                        val message = state.data?.message
                            ?.takeIf { it.isNotBlank() }
                            ?: uiEffects.getFormattedString(
                                R.string.core_payments_error_unknown_mask,
                                (state.data?.code ?: 6844).toString()
                            )
                        // For example, data with code 17 and a blank message shows the mask filled
                        // with "17", while a message such as "Declined" is shown as it is.
                        val title = uiEffects.getString(R.string.core_payments_warning)
                        val button = uiEffects.getString(android.R.string.ok)
                        uiEffects.emit(ErrorInfo(title, message, button))
                    }
                    is EmptyState -> {
                        uiEffects.emit(TextPayload(uiEffects.getString(R.string.core_payments_error_load_purchase_details)))
                    }
                    is InvalidState -> {
                        // A null or blank cause message gives the generic unknown-error text;
                        // otherwise the message is put into the mask.
                        val message = state.cause.message
                        uiEffects.emit(
                            TextPayload(
                                if (message != null && message.isNotBlank()) {
                                    uiEffects.getFormattedString(R.string.core_payments_error_unknown_mask, message)
                                } else {
                                    uiEffects.getString(R.string.core_payments_error_unknown)
                                }
                            )
                        )
                    }
                }
            }

            // Processing means the payment waits on the user, so a warning dialog asks them to
            // finish it.
            ProcessingState -> {
                val title = uiEffects.getString(R.string.core_payments_warning)
                val message = uiEffects.getString(R.string.core_payments_pending_user_action)
                val button = uiEffects.getString(android.R.string.ok)
                uiEffects.emit(ErrorInfo(title, message, button))
            }
        }
    }

    /**
     * Runs the access check, emits the matching UI payload and returns the same outcome so the
     * caller can act on it too. Both the outer and the inner context switch target an IO
     * dispatcher.
     */
    suspend fun reportOutcome(request: WallpaperOption): Outcome = withContext(dispatchers.get().io) {
        val deps = paidFeatureAccessOrchestrator.get()
        val outcome = withContext(deps.dispatchers.get().io) {
            checkPaidAccess(deps, request)
        }

        val uiEffects = uiEffectController.get()

        // Available access (FileWriter2) is silent. ApiResult hides the dialog. TokenRedirect
        // emits a TokenPayload carrying the failure message. TokenOutcome shows its text as a
        // toast.
        when (outcome) {
            FileWriter2 -> Unit
            ApiResult -> {
                uiEffects.emit(HideDialog)
            }

            is TokenRedirect -> {
                uiEffects.emit(TokenPayload(outcome.token))
            }

            is TokenOutcome -> {
                uiEffects.emit(TextPayload(outcome.token))
            }
        }

        outcome
    }

    /**
     * Without user data it returns ApiResult and never queries the payments repository. For
     * example, MessageFailure("m") becomes TokenRedirect("m"). A ThrowableFailure without a
     * message, or any other result, becomes TokenOutcome with the fixed fallback text.
     */
    private suspend fun checkPaidAccess(deps: PaymentsDependencies, request: WallpaperOption): Outcome {
        deps.userDataProvider.get().readUserData()
            ?: return ApiResult

        val inAppPayments = deps.inAppPayments.get()
        return when (
            val result = withContext(inAppPayments.dispatchers.io) {
                inAppPayments.checkCustomizationAvailable(request)
            }
        ) {
            AvailableResult -> FileWriter2
            is MessageFailure -> TokenRedirect(result.message)
            is ThrowableFailure -> TokenOutcome(
                result.cause.message ?: "Failed to check paid feature access"
            )
            else -> TokenOutcome("Failed to check paid feature access")
        }
    }

    /**
     * handleStep runs before returning, still inside the IO context, so the caller gets the same
     * step that was already launched or shown.
     */
    suspend fun runPurchase(paymentRequest: PaymentParams): Value = withContext(dispatchers.get().io) {
        val session = purchaseOrchestrator.get()
        val result = withContext(session.dispatchers.get().io) {
            session.startPayment(paymentRequest)
        }
        handleStep(result)
        result
    }

    /**
     * The main activity hands itself and its two result launchers in on every creation; they are
     * kept in the checkout state the steps read, which outlives the activity.
     */
    var activity: MainActivity?
        get() = externalLauncher.get().activity
        set(value) {
            externalLauncher.get().activity = value
        }

    /**
     * Used by tokenize steps (WrappedValue); while it is null those steps are only logged.
     */
    var primaryMethod: ActivityResultLauncher<Intent>?
        get() = externalLauncher.get().primaryMethod
        set(value) {
            externalLauncher.get().primaryMethod = value
        }

    /**
     * Used by confirmation steps (ObjectValue); while it is null those steps are only logged.
     */
    var secondaryMethod: ActivityResultLauncher<Intent>?
        get() = externalLauncher.get().secondaryMethod
        set(value) {
            externalLauncher.get().secondaryMethod = value
        }

    /** The checkout's result (a token or none). */
    fun onPrimaryResult(result: ActivityResult) =
        PaymentResultCallback(externalLauncher.get(), 0).onActivityResult(result)

    /** The confirmation page's result. */
    fun onSecondaryResult(result: ActivityResult) =
        PaymentResultCallback(externalLauncher.get(), 1).onActivityResult(result)

    /**
     * Collection starts as soon as the singleton is built and lasts as long as the scope.
     */
    init {
        scope.launch {
            // collect waits for each processAction call to return, including the IO-bound payment
            // flow, before it takes the next event. An exception thrown there ends this
            // collection.
            externalLauncher.get().sharedChannel.collect { event ->
                processAction(event)
            }
        }
    }
}
