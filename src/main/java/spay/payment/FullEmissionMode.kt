package spay.payment

/** The full card emission as the step the pay sheet asks for (AskForFullEmission2); like OrderScreenMode and BnplScreenMode it has one value. */
object FullEmissionMode
