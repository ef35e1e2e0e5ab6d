package app.payments.data

import app.payment.Response2
import app.payment2.InAppPaymentsRepository
import app.payment2.loadProducts
import kotlinx.coroutines.CoroutineScope

/**
 * The product load that app/ui2/EvtaTiaProductLoader runs on the repository's IO dispatcher
 * (written from that one call, `withContext(repository.dispatchers.io, LoadProductsTask(repository))`):
 * the repository's catalogue load, as the first commit's twin We/EvtaTiaPriceLoader.kt:18-20 runs it inline.
 */
internal class LoadProductsTask(
    private val repository: InAppPaymentsRepository
) : suspend (CoroutineScope) -> Response2 {
    override suspend fun invoke(scope: CoroutineScope): Response2 = repository.loadProducts()
}
