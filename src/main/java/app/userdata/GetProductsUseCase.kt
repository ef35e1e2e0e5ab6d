/*
 * Loads the product list for a store. It takes the access token from stored user data and asks the
 * API client to sync its cache, forcing the sync when the flag is true. It then turns each
 * returned product into a Product, resolving its type against CacheStrategy.ALL.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import billing.model.CacheStrategy
import billing.model.Product
import billing.model.Store
import com.bumptech.glide.d_2

/**
 * Возвращает список доступных продуктов.
 */
class GetProductsUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
) : suspend (Boolean, Store?) -> Result<List<Product>> {

    override suspend fun invoke(
        flag: Boolean,
        store: Store?
    ): Result<List<Product>> {
        val userData = userDataProvider.readUserData()
        // If there is no token, the call returns a failure before any request.
        val accessToken = userData?.tokensData?.accessToken
            ?: return Result.failure(IllegalStateException("Access token is not available"))

        // A null store sends a null store id.
        return repository.syncCache(
            accessToken = accessToken,
            store = store?.id,
            force = flag,
        ).map { response ->
            response.products.map { product ->
                val strategyValue = product.productType
                // The raw type is matched by value. A value that no entry carries throws from
                // inside map, so the exception leaves invoke instead of becoming a failed Result.
                val productType = CacheStrategy.ALL.firstOrNull { it.value == strategyValue }
                    ?: error("Unknown product type value: $strategyValue")
                Product(
                    productKey = product.productKey,
                    name = product.name,
                    description = product.description,
                    storeProductId = product.storeProductId,
                    productType = productType,
                    features = d_2.toPlainMap(product.features),
                    price = product.price,
                    discount = product.discount,
                    finalPrice = product.finalPriceRub,
                    storeType = product.storeType,
                )
            }
        }
    }
}
