/*
 * Only logs an initialization-success message through the in-app payments repository.
 */
package app.di


class InitializeInAppPaymentsCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.inAppPayments.logInfo("initialize: success (server-backed)")
    }
}
