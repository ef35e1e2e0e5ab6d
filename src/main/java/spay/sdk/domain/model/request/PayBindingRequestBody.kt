package spay.sdk.domain.model.request

/** Pays the order with the card bound in this session (after its 3-D Secure binding). */
data class PayBindingRequestBody(val sessionId: String)
