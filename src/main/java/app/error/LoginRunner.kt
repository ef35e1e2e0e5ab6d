package app.error

import auth.AuthExecutor
import ru.cyleno.vaglauncher.core.logger.Logger
import kotlin.coroutines.cancellation.CancellationException

internal class LoginRunner(
    private val viewModel: AuthExecutor,
    private val intent: OnLoginClick
) {
    suspend fun run() {
        // Any Exception from login, except cancellation, is logged and reported through
        // handleError instead of propagating.
        try {
            viewModel.submitLogin(intent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("AuthExecutor", "Failed execute login", e)
            viewModel.showLoginError(e)
        }
    }
}
