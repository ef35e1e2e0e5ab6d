package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the SDK initialization data.
 *
 * @property key Passed to the payment methods loader
 * @property appContext Application context for initialization
 * @property baseUrl Passed to the app state loader together with the user token
 * @property userToken Passed to the app state loader together with the base URL
 */
class SdkInitializer(
    private val key: String,
    private val appContext: Context,
    private val baseUrl: String,
    private val userToken: String
) {
    /**
     * Runs the loaders concurrently and combines their results.
     *
     * @param scope Coroutine scope for async initialization
     * @return the initialization data
     */
    suspend fun initialize(scope: CoroutineScope): InitializationData {
        // All five loaders start before any await, so they run concurrently in the caller's scope.
        val paymentMethodsDeferred = scope.async {
            loadPaymentMethods(key)
        }

        val merchantDeferred = scope.async {
            loadMerchantInfo(appContext)
        }

        val appInfoDeferred = scope.async {
            loadAppState(baseUrl, userToken)
        }

        val systemInfoDeferred = scope.async {
            loadSystemInfo(appContext)
        }

        val cryptoKeyDeferred = scope.async {
            createCryptoKey()
        }

        // Awaited in argument order, so total time is that of the slowest loader, and a failed
        // loader's exception is rethrown by its await.
        return InitializationData(
            paymentMethodsDeferred.await(),
            merchantDeferred.await(),
            appInfoDeferred.await(),
            systemInfoDeferred.await(),
            cryptoKeyDeferred.await()
        )
    }
}
