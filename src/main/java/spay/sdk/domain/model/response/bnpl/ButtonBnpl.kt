package spay.sdk.domain.model.response.bnpl

/**
 * The gateway's pay-in-parts button for the order screen (BnplButtonData.bnplButton), handed as it
 * came to the button view. No built screen reads its fields yet.
 */
class ButtonBnpl
