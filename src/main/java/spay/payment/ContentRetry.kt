package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The retry of the pay sheet's content load (ContentLoadCoroutine.kt:22-23): its captures are that
 * function's own three arguments, and, as the first commit's other retry does
 * (ConfirmBindingOtpCoroutine.kt:23, the failed call again with the same arguments), it runs the load
 * again. Declared in no first-commit file.
 */
internal class ContentRetry(
    private val repository: SPayEffectHandler,
    private val request: ContentRequest,
    private val scope: CoroutineDispatcher,
) : suspend () -> Unit {
    override suspend fun invoke() = contentLoadCoroutine(repository, request, scope)
}
