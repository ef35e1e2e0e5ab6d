package app.payment

/** The checkout's token came back without the product it pays for, so there is nothing to charge. */
object TokenizationDataError : State
