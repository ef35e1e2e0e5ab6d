package spay.payment

/** The order screen's card pick, with the list prepared for it (OrderScreenSelectCard); like OrderScreenMode and BnplScreenMode it has one value. */
object SelectCardMode
