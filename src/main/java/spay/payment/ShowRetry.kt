package spay.payment

/**
 * The pay sheet's state offering a retry after a lost connection (ContentLoadCoroutine.kt:22).
 * Declared in no first-commit file; only its one argument, the [action] a retry runs.
 */
internal class ShowRetry(val action: RetryAction) : BaseState()
