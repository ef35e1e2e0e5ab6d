package spay.payment

/** The bank-app login as the step a full card emission asks for (AskForFullEmission); like OrderScreenMode and BnplScreenMode it has one value. */
object AuthMode
