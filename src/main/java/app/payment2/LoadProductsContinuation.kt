package app.payment2

import app.payment.FailureReason
import app.payment.ItemsState
import app.payment.ProductInfo
import app.payment.ProductType
import app.payment.ReasonedError
import app.payment.Response2
import billing.model.CacheStrategy
import billing.model.Product

/**
 * Loads the catalog of products known to the server and maps each
 * returned [Product] to a [ProductInfo] for display.
 */
internal suspend fun InAppPaymentsRepository.loadProducts(): Response2 {
    logInfo("loadProducts")
    // A missing login is tagged STORE_NOT_AUTH, while a failed load is tagged OTHER.
    userDataProvider.readUserData() ?: run {
        logInfo("loadProducts: user not logged in")
        return ReasonedError(
            IllegalStateException("User not logged in"),
            FailureReason.STORE_NOT_AUTH
        )
    }

    // refresh = false is passed, with null as the second argument.
    return getProductsUseCase.get().invoke(false, null).fold(
        onSuccess = { result ->
            val products = result.map { product ->
                // Without a store product id, fall back to the product key.
                val storeId = product.storeProductId.ifEmpty { product.productKey }
                // The when has no else branch, so a new CacheStrategy must be mapped here.
                val kind = when (product.productType) {
                    CacheStrategy.CONSUMABLE -> ProductType.NON_CONSUMABLE
                    CacheStrategy.SUBSCRIPTION -> ProductType.SUBSCRIPTION
                }

                // A null description becomes an empty string. The list keeps the order returned by
                // the use case.
                ProductInfo(
                    id = storeId,
                    type = kind,
                    title = product.name,
                    description = product.description ?: "",
                    price = product.price,
                    originalPrice = product.finalPrice,
                    discount = product.discount,
                    storeType = product.storeType
                )
            }

            logInfo("loadProducts: loaded ${products.size} products")
            ItemsState(ArrayList(products))
        },
        onFailure = { error ->
            logError("loadProducts failed", error)
            ReasonedError(error, FailureReason.OTHER)
        }
    )
}
