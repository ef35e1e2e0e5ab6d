package spay.payment

/**
 * What a retry runs, as the first commit builds it from a block that calls the failed step again
 * with the same arguments (ConfirmBindingOtpCoroutine.kt:23 `RetryAction { confirmBindingOtp(...) }`;
 * ContentLoadCoroutine.kt:22 hands it ContentRetry). Declared in no first-commit file.
 */
internal class RetryAction(val retry: suspend () -> Unit)
