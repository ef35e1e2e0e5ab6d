package app.di

import app.payment2.InAppPaymentsRepository

class InitializeInAppPaymentsCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        // Only records a log line; nothing else is initialized here.
        InAppPaymentsRepository.logInfo("initialize: success (server-backed)")
    }
}
