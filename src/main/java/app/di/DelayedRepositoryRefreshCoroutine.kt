/*
 * Waits thirty seconds, then validates the app signature against the view model's repository on
 * the IO dispatcher, so the check runs on IO threads rather than on the caller's.
 */
package app.di

import kotlinx.coroutines.Dispatchers
import app.dashboard.ValidateAppSignatureUseCase
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class DelayedRepositoryRefreshCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        val delayTime = TimeUnit.SECONDS.toMillis(30)
        kotlinx.coroutines.delay(delayTime)

        withContext(Dispatchers.IO) {
            ValidateAppSignatureUseCase(viewModel.repository).validate()
        }
    }
}
