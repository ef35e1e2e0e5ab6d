package spay.sdk.domain.model.response

/**
 * The payer's gateway session; every later call of the payment names it. [orderId] is the order
 * the session was opened for: it wins over the merchant's, which a flow opened without one lacks.
 */
data class SessionIdResponseBody(val sessionId: String, val orderId: String? = null)
