package spay.payment

/** The follow-up action an effect carries (RevokeSuccess.effect); no built screen runs one yet. */
internal interface SuspendableAction
