package spay.sdk.domain.model.request

/**
 * The card-binding session request.
 * No built screen sends it yet; its fields are those the screen that sends it will fill.
 */
class BindingSessionIdRequestBody
