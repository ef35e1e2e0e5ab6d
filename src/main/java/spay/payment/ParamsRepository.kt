package spay.payment

/**
 * What ObserveAndRefreshCoroutine.kt:16 refreshes with each value of its trigger flow. Declared in
 * no first-commit file: only the hook called.
 */
interface ParamsRepository {
    suspend fun refreshData(value: Any?, model: ParamsModel)
}
