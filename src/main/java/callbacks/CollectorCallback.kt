package callbacks

/**
 * A gap, declared in no file of the first commit: PaymentSuspendLambda's collector task registers one,
 * built from the collector and kind 24 (PaymentSuspendLambda.kt:110); nothing calls a member of it.
 */
class CollectorCallback(val collector: Any?, val kind: Int)
