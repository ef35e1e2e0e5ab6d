package app.payment

/** The paid-feature check had no signed-in user, so the store was never asked. */
object ApiResult : Outcome
