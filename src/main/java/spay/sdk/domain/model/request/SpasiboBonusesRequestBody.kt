package spay.sdk.domain.model.request

/** Asks for the bonus points the payer may spend on this session's order. */
data class SpasiboBonusesRequestBody(val sessionId: String)
