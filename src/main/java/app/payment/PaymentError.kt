package app.payment

/**
 * The checkout's confirmation error (its ERROR_CODE and ERROR_DESCRIPTION extras): [message] is
 * shown when it has text, otherwise [code].
 */
class PaymentError(@JvmField val code: Int, @JvmField val message: String?)
