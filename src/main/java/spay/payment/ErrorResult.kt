package spay.payment

/** A failed SDK authentication the gateway did not explain: [description] says why (SdkAuthenticator). */
class ErrorResult(val description: String) : PayBaseSection()
