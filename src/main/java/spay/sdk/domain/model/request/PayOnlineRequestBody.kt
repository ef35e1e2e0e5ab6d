package spay.sdk.domain.model.request

/**
 * Pays the order online (v2).
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class PayOnlineRequestBody
