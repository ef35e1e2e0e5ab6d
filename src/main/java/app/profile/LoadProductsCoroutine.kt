/*
 * Suspending function object that asks the view model's products use case for the product list.
 */
package app.profile

import billing.model.Product
import kotlinx.coroutines.CoroutineScope

class LoadProductsCoroutine(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> List<Product> {
    override suspend fun invoke(scope: CoroutineScope): List<Product> {
        val result = viewModel.getProductsUseCase(true, null)
        // A failed result becomes an empty list, so callers never see the error.
        return result.getOrDefault(emptyList())
    }
}
