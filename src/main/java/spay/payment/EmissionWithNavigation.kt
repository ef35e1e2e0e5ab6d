package spay.payment

/**
 * An outcome of the payment source that carries a navigation command (SPayFlowCoroutine.kt:24-25, first
 * commit, reads its command). Declared in no first-commit file; only that member.
 */
class EmissionWithNavigation<T>(val command: T)
