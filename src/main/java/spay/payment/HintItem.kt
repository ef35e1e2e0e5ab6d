package spay.payment

/**
 * A hint the card list shows that the payer can close (OnCloseHintClickEvent). No built list
 * declares its hints yet.
 */
interface HintItem
