package spay.sdk.api

/**
 * The kind of payment tool a pay strategy pays with. Declared in no first-commit file; its one
 * constant is the one the first commit compares against (CardToolSelectCoroutine.kt:29,
 * BonusCalculator.java:74, PayStateLambda.kt:208).
 */
enum class SPaymentTool {
    PAYMENT_ACCOUNTS,
}
