package spay.sdk.domain.model.request

/** Asks the bank to send the SMS code that confirms binding a card in session [sessionId]. */
data class CreateBindingOtpRequestBody(val sessionId: String)
