package spay.payment

/** The retry a NoInternetError offers (PayBindingCoroutine.kt:24): running it runs [action]. */
class RetryHandler(private val action: CallUpdateAction) {
    suspend fun retry() = action()
}
