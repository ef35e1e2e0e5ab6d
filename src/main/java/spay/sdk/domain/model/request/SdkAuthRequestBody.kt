package spay.sdk.domain.model.request

/**
 * The SDK's own authentication at a caller-given address.
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class SdkAuthRequestBody {
    /** How the payer authorizes (PayWithBindingAuthContinuation.kt:13, first commit, hands one on); no member is read. */
    interface AuthMethod
}
