package spay.sdk.domain.model.request

/**
 * Asks the gateway to send the payer a one-time code.
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class CreateOtpSdkRequestBody
