package spay.sdk.domain.model.request

/**
 * The binding's one-time code as the payer typed it.
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class ConfirmBindingOtpRequestBody
