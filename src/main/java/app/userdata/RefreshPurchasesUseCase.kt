package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import billing.model.PurchasesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import payment.ReceiptMapper
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Use case для получения информации о покупках пользователя.
 *
 * Использует профиль авторизованного пользователя для извлечения access token и делегирует вызов репозиторию.
 */
class RefreshPurchasesUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
    private val purchasesCache: PurchaseStorage,
) : suspend (Boolean) -> Result<PurchasesResult> {

    companion object {
        private const val TAG = "GetPurchasesUseCase"
        /**
         * The cache is fresh for 5 * 60_000 = 300_000 ms, which is 5 minutes.
         */
        private const val CACHE_TIMEOUT_MS = 5 * 60_000L // 5 минут
    }

    /**
     * Order: fresh cache (unless force), then server, then a cache entry of any age as a fallback
     * on server failure.
     */
    override suspend fun invoke(force: Boolean): Result<PurchasesResult> {
        Logger.i(TAG, "Start refresh purchases, force: $force")
        // Unlike the other use cases, only missing user data fails here. The token is read
        // directly from tokensData.
        val userData = userDataProvider.readUserData()
            ?: return Result.failure(IllegalStateException("User data is not available"))

        val accessToken = userData.tokensData.accessToken
        val userId = userData.id

        // Пытаемся получить актуальные данные с сервера (если не force - проверяем кеш сначала)
        if (!force) {
            val dispatcher = Dispatchers.IO
            withContext(dispatcher) {
                purchasesCache.getPurchases(userId, CACHE_TIMEOUT_MS)
            }?.let { cachedPurchases ->
                // Небольшая задержка перед выдачей данных из кеша
                delay(100)
                // This return is a non-local return from invoke, so a fresh cache hit skips the
                // server request entirely.
                return Result.success(ReceiptMapper.toDomain(cachedPurchases))
            }
        }

        // Делаем запрос к серверу
        return repository.fetchProfile(accessToken)
            .onSuccess { response ->
                // Кешируем успешный результат
                val dispatcher = Dispatchers.IO
                withContext(dispatcher) {
                    // The response is cached only on success. An exception from save is not caught
                    // by onSuccess and escapes invoke.
                    purchasesCache.save(userId, response)
                }
            }
            .recover { throwable ->
                // если при запросе на сервак была ошибка, пытаемся найти кеш
                val dispatcher = Dispatchers.IO
                withContext(dispatcher) {
                    // Long.MAX_VALUE in place of CACHE_TIMEOUT_MS accepts a stale entry. With no
                    // entry, the original server error is returned from invoke.
                    purchasesCache.getPurchases(userId, Long.MAX_VALUE)
                } ?: return Result.failure(throwable)
            }
            .map { ReceiptMapper.toDomain(it) }
    }
}
