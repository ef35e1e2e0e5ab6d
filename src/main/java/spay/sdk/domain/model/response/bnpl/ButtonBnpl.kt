package spay.sdk.domain.model.response.bnpl

/**
 * The gateway's pay-in-parts button for the order screen (BnplButtonData.bnplButton), handed as it
 * came to the button view; the order screen shows its [header] (BnplViewBinder.kt:89).
 */
class ButtonBnpl(val header: String? = null)
