/*
 * Runs one in-app purchase at a time through four nullable ids held on this singleton. The
 * expected order is startPayment, then paymentFlow, then processAction with PendingCheckAction
 * once the confirmation page returns. startPayment stores the product, key and shop ids.
 * paymentFlow sends the token to the repository's buyProduct and turns each reply into a Value.
 * processAction clears the state, wraps a payload or checks a pending purchase's status. Each of
 * these three suspending methods holds operationLock while it reads or changes the ids.
 */
package app.payment2

import app.concurrency.AppDispatchers
import app.network.WrappedIoException
import app.payment.ClearAction
import app.payment.Confirmation
import app.payment.ConfirmationRequest
import app.payment.EmptyState
import app.payment.ErrorKind
import app.payment.ErrorState
import app.payment.IdleState
import app.payment.InvalidState
import app.payment.NetworkReason
import app.payment.ObjectValue
import app.payment.PaymentAction
import app.payment.PaymentMethodToken
import app.payment.PaymentParams
import app.payment.PayloadWrapper
import app.payment.PendingCheckAction
import app.payment.NotAuthorized
import app.payment.ProcessingState
import app.payment.StoreNotInstalled
import app.payment.Success
import app.payment.StateValue
import app.payment.TextError
import app.payment.TextValue
import app.payment.ThrowableReason
import app.payment.TimeoutReason
import app.payment.TokenizationDataError
import app.payment.UnknownReason
import app.payment.Value
import app.payment.ValueState
import app.payment.WrappedValue
import app.userdata.GetPaymentStatusUseCase
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** One purchase at a time for the whole app: the ids it keeps span the checkout and the confirmation page. */
@Singleton
class PaymentSession @Inject internal constructor(
    private val inAppPayments: Provider<InAppPaymentsRepository>,
    private val getPaymentStatusUseCase: Provider<GetPaymentStatusUseCase>,
    internal val dispatchers: Provider<AppDispatchers>,
) {

    /**
     * Set by startPayment and preferred by paymentFlow over the token's id; while non-blank, a new
     * startPayment is refused.
     */
    private var paymentId: String? = null
    /**
     * Purchase id from a Confirmation reply; only the PendingCheckAction branch reads it, then
     * clears it.
     */
    private var pendingPaymentId: String? = null
    /**
     * Copied into the ConfirmationRequest, as an empty string if null.
     */
    private var clientApplicationKey: String? = null
    private var shopId: String? = null

    // Serializes all payment operations on this session.
    internal val operationLock: Mutex = Mutex()

    /**
     * Ends the session so startPayment accepts again. It takes no lock itself; the locked methods
     * call it while already holding operationLock.
     */
    fun clearState() {
        paymentId = null
        pendingPaymentId = null
        clientApplicationKey = null
        shopId = null
    }

    /**
     * Moves to the io dispatcher before locking. kotlinx Mutex is not reentrant, so the locked
     * body must not call another locked method of this class.
     */
    suspend fun processAction(action: PaymentAction): Value = withContext(dispatchers.get().io) {
        processActionLocked(action)
    }

    private suspend fun processActionLocked(action: PaymentAction): Value {
        // Locking before the try means the finally block unlocks only a mutex this call actually
        // acquired.
        operationLock.lock()
        return try {
            when (action) {
                ClearAction -> {
                    clearState()
                    TextValue(null)
                }

                is PayloadWrapper -> {
                    clearState()
                    StateValue(ValueState(action.payload))
                }

                PendingCheckAction -> {
                    // A null or blank id means no Confirmation was recorded, or an earlier check
                    // already cleared it.
                    val purchaseId = pendingPaymentId
                    if (purchaseId.isNullOrBlank()) {
                        clearState()
                        StateValue(InvalidState(IllegalStateException("Missing pending payment id")))
                    } else {
                        val result = getPaymentStatusUseCase.get().invoke(purchaseId)
                        // State is cleared whether the lookup succeeded or failed, so each check
                        // is one-shot; a second PendingCheckAction gets InvalidState.
                        clearState()
                        result.fold(
                            onSuccess = { payment ->
                                val status = payment.status
                                if (status.equals("canceled", ignoreCase = true) || status.equals(
                                        "cancelled",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Both spellings are matched case-insensitively, e.g.
                                    // "CANCELED" returns the payment's errorMessage as text.
                                    TextValue(payment.errorMessage)
                                } else {
                                    // Any other status, including unknown ones, refreshes the
                                    // purchase list and reports Success.
                                    val repository = inAppPayments.get()
                                    withContext(repository.dispatchers.io) {
                                        repository.loadPurchases(refresh = true)
                                    }
                                    Success
                                }
                            },
                            onFailure = { error ->
                                if (error is WrappedIoException || error.message == "Access token is not available") {
                                    StateValue(NotAuthorized)
                                } else {
                                    StateValue(EmptyState())
                                }
                            }
                        )
                    }
                }
            }
        } finally {
            // The null owner matches the owner-less lock() call above.
            operationLock.unlock(null)
        }
    }

    /**
     * Does not switch dispatcher itself; only the repository calls run on the repository's io
     * dispatcher.
     */
    suspend fun paymentFlow(token: PaymentMethodToken): Value {
        operationLock.lock()
        return try {
            // A stored product id wins over the token's, e.g. paymentId "p1" and token.id "t9"
            // buys "p1".
            val resolvedPaymentId = paymentId ?: token.id
            if (resolvedPaymentId.isNullOrBlank()) {
                clearState()
                StateValue(TokenizationDataError)
            } else {
                val repository = inAppPayments.get()
                val reply = withContext(repository.dispatchers.io) {
                    repository.buyProduct(
                        productId = resolvedPaymentId,
                        paymentType = token.paymentMethodType,
                        paymentToken = token.paymentToken,
                    )
                }
                // Every branch except Confirmation clears the state, so a failed or finished
                // purchase frees the session for a new startPayment.
                when (reply) {
                    is UnknownReason -> {
                        // UnknownReason is handled as a completed purchase: purchases are
                        // refreshed and Success returned.
                        clearState()
                        withContext(repository.dispatchers.io) {
                            repository.loadPurchases(refresh = true)
                        }
                        Success
                    }

                    is Confirmation -> {
                        // Keeps the session open and records the purchase id that a later
                        // PendingCheckAction will look up.
                        pendingPaymentId = reply.purchaseId
                        // Stored again because it may have come from token.id instead of the
                        // stored paymentId.
                        paymentId = resolvedPaymentId
                        ObjectValue(
                            ConfirmationRequest(
                                confirmationUrl = reply.confirmationUrl,
                                paymentMethodType = token.paymentMethodType,
                                clientApplicationKey = clientApplicationKey.orEmpty(),
                                shopId = shopId.orEmpty(),
                            )
                        )
                    }

                    is TextError -> {
                        clearState()
                        TextValue(reply.text)
                    }

                    is TimeoutReason -> {
                        clearState()
                        StateValue(IdleState())
                    }

                    is ThrowableReason -> {
                        clearState()
                        StateValue(ErrorState(reply.cause))
                    }

                    is NetworkReason -> {
                        // A network reply is reported as ProcessingState rather than as an error,
                        // though the state is still cleared.
                        clearState()
                        ProcessingState
                    }

                    ErrorKind.FIRST -> {
                        clearState()
                        StateValue(TokenizationDataError)
                    }

                    ErrorKind.SECOND -> {
                        clearState()
                        StateValue(NotAuthorized)
                    }

                    // ErrorKind.THIRD, the one Reason left.
                    else -> {
                        clearState()
                        StateValue(StoreNotInstalled)
                    }
                }
            }
        } finally {
            operationLock.unlock(null)
        }
    }

    /**
     * Accepts only when no product or pending purchase id is held; otherwise it returns
     * InvalidState and changes nothing.
     */
    suspend fun startPayment(params: PaymentParams): Value {
        operationLock.lock()
        return try {
            if (paymentId.isNullOrBlank() && pendingPaymentId.isNullOrBlank()) {
                paymentId = params.productId
                // Reset explicitly because the check above also passes when this id is blank but
                // not null.
                pendingPaymentId = null
                clientApplicationKey = params.clientApplicationKey
                shopId = params.shopId
                // Returns a new PaymentParams built field by field from the input, all eight
                // fields unchanged.
                WrappedValue(
                    PaymentParams(
                        amount = params.amount,
                        title = params.title,
                        subtitle = params.subtitle,
                        clientApplicationKey = params.clientApplicationKey,
                        shopId = params.shopId,
                        productId = params.productId,
                        paymentMethodTypes = params.paymentMethodTypes,
                        currencyCode = params.currencyCode,
                    )
                )
            } else {
                StateValue(InvalidState(IllegalStateException("Payment flow is already in progress")))
            }
        } finally {
            operationLock.unlock(null)
        }
    }
}
