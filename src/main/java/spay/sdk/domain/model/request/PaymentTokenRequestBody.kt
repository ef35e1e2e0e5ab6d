package spay.sdk.domain.model.request

/**
 * Asks for the payment token of the chosen card.
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class PaymentTokenRequestBody
