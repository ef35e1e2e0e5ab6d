/*
 * Calls clearExpired on the view model's cache files provider with a thirty-day limit of
 * 2,592,000,000 milliseconds.
 */
package app.di

import java.util.concurrent.TimeUnit

class DelayThirtyDaysCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        val thirtyDaysInMs = TimeUnit.DAYS.toMillis(30)
        this.viewModel.cacheFilesProvider.clearExpired(thirtyDaysInMs)
    }
}
