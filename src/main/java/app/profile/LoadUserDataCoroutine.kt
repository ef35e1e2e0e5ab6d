/*
 * Suspending function object that returns the view model's current-user use case result, untyped.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class LoadPurchasesCoroutine(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.currentUserUseCase()
}
