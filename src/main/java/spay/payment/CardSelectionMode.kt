package spay.payment

/** The card list opened to pick the card to pay with (CardSelectionData); like OrderScreenMode and BnplScreenMode it has one value. */
object CardSelectionMode
