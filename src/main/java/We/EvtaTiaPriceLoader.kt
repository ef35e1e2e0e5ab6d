/*
 * Starts a purchase for one product: it loads the catalogue from the in-app payments repository on
 * the IO dispatcher, picks the first entry with the given id and store type "evtatia", derives an
 * amount from its prices, and hands PaymentParams to the payments host. If no entry matches, it
 * logs a warning and stops.
 */
package We

import java.math.BigDecimal
import kotlinx.coroutines.withContext
import app.payment.PaymentParams
import app.payment.ItemsState as ProductsLoaded
import app.payment.ProductInfo as Product
import app.payment2.loadProducts
import ru.cyleno.vaglauncher.core.logger.Logger

internal class EvtaTiaPriceLoader(
    private val viewModel: SettingsIndicatorsViewModel,
    private val productId: String,
) {
    suspend fun load() {
        val repository = viewModel.inAppPayments.get()
        // The catalogue load runs on the repository's IO dispatcher, so load must be called from a
        // coroutine.
        val require_continuation = withContext(repository.dispatchers.io) {
            repository.loadProducts()
        }


        // Any result that is not a ProductsLoaded, and any item that is not a Product, is dropped,
        // so a failed load ends in the not-found branch.
        val items_ = (require_continuation as? ProductsLoaded)?.items?.filterIsInstance<Product>() ?: emptyList()

        // Find matching EvtaTia product by productId and payment system
        var matched: Product? = null

        // The first product matching both the id and the "evtatia" payment system wins. Later
        // duplicates are ignored.
        for (entry in items_) {
            if (entry.id == productId && entry.storeType == "evtatia") {
                matched = entry
                break
            }
        }


        val product = matched

        if (product == null) {
            Logger.w("SettingsIndicatorsViewModel", "EvtaTia product is not found for id: $productId")
            return
        }

        // For example, an originalPrice of "199.00" gives 199.00. If originalPrice is null or not
        // a number, price is tried, and if both fail the amount is zero.
        val price = product.originalPrice?.toBigDecimalOrNull()
            ?: product.price?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        val paymentsHost = viewModel.paymentsFlowFacade.get()
        val paymentMethodTypes = SettingsIndicatorsViewModel.PAYMENT_METHOD_TYPES
        val resources = viewModel.resourceProvider
        val params = PaymentParams(
            productId = product.id,
            amount = price,
            title = product.title,
            subtitle = product.description,
            paymentMethodTypes = paymentMethodTypes,
        )
        paymentsHost.runPurchase(params)
    }
}
