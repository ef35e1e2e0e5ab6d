package spay.payment

/**
 * The screen StartedStateCoroutine.kt repeats on (:11) and hands PaymentStepCoroutine as its source (:11),
 * which takes a PaymentAuthorizationRequest (PaymentStepCoroutine.kt:8): the same screen under another name.
 * Declared in no first-commit file.
 */
typealias PaymentPage = PaymentAuthorizationRequest
