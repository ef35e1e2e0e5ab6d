/*
 * Loads the product list on the repository's IO dispatcher, picks the first entry whose id equals
 * productId and whose storeType is evtatia, and starts a purchase for it through the payments
 * manager. If no such product is found, it logs a warning and returns without starting a purchase.
 * The payment amount comes from the product's prices, with zero as the last fallback.
 */
package app.ui2

import app.payment.ItemsState
import app.payment.PaymentParams
import app.payment.ProductInfo
import app.payment2.InAppPaymentsRepository
import app.payments.data.LoadProductsTask
import app.payment2.PaymentsHost
import java.math.BigDecimal
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

class EvtaTiaProductLoader(
    private val viewModel: SettingsWallpapersViewModel,
    private val productId: String,
) {
    suspend fun load() {
        val repository = viewModel.productsRepository.get() as InAppPaymentsRepository
        val allProducts = withContext(repository.dispatchers.io, LoadProductsTask(repository))
        // A product must match both the id and the evtatia provider. A failed load is treated the
        // same as a missing product.
        val evtatiaProduct = (allProducts as? ItemsState)?.items?.filterIsInstance<ProductInfo>()?.find { product ->
            product.id == productId && product.storeType == "evtatia"
        }
        if (evtatiaProduct == null) {
            Logger.w("SettingsWallpapersViewModel",
                "EvtaTia product is not found for id: $productId")
            return
        }
        // Example: if originalPrice "abc" fails to parse, price "199.00" gives 199.00; when both
        // are null or unparseable, the amount is 0.
        val price: BigDecimal = evtatiaProduct.originalPrice?.toBigDecimalOrNull() ?: evtatiaProduct.price?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        // touches the lazily created payment config
        viewModel.paymentConfig
        viewModel.paymentConfig
        val params = PaymentParams(productId = evtatiaProduct.id, amount = price, title = evtatiaProduct.title,
            subtitle = evtatiaProduct.description, paymentMethodTypes = SettingsWallpapersViewModel.PAYMENT_METHODS)
        (viewModel.paymentsManager.get() as PaymentsHost).runPurchase(params)
    }
}
