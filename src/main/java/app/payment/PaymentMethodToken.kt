package app.payment

/**
 * What the checkout handed back for one purchase: [id] is the product the checkout was opened for,
 * [paymentMethodType] the checkout's name of the way the user chose, [paymentToken] the one-time
 * token the backend charges.
 */
class PaymentMethodToken(
    @JvmField val id: String,
    @JvmField val paymentMethodType: String,
    @JvmField val paymentToken: String,
)
