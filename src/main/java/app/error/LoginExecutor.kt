/*
 * Runs one login attempt and routes its outcome through the AuthExecutor. execute calls the login
 * use case; a failure goes to handleLoginFailure and ends the attempt. Otherwise the device is
 * registered, the user is loaded, success or an error is reported, and the login success listener
 * runs either way. handleLoginFailure keeps the credentials and opens the restore route only for a
 * ParsedErrorException.
 */
package app.error

import pelrozo.Credentials
import app.userdata.GetUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RegisterDeviceUseCase
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener
import auth.AuthExecutor
import kotlinx.coroutines.launch
import billing.model.LoginParams
import app.network.ParsedErrorException
import ru.cyleno.vaglauncher.core.logger.Logger

internal class LoginExecutor(
    private val viewModel: AuthExecutor,
    private val params: LoginParams,
    private val email: String,
    private val password: String
) {
    suspend fun execute() {
        // The dependency is held as a Lazy, and reading value resolves it before the cast; a wrong
        // type throws ClassCastException.
        val loginResult = ((viewModel.metricsCatalogRepository as Lazy<*>).value as LoginUseCase).invoke(params)

        loginResult.exceptionOrNull()?.let { throwable ->
            handleLoginFailure(viewModel, email, password, throwable)
            // Returning here skips device registration, user loading and the success listener when
            // the login fails.
            return
        }

        (viewModel.repository.get() as RegisterDeviceUseCase).registerDevice()

        (viewModel.preferences.get() as GetUserUseCase).invoke().fold(
            onSuccess = {
                viewModel.router().onSuccess()
            },
            onFailure = { error ->
                Logger.e("AuthExecutor", "Login failed", error)
                viewModel.showLoginError(error)
            }
        )

        // A failing listener must not break the finished login
        runCatching {
            (viewModel.paymentsFlowFacade.get() as LoginSuccessListener).onLoginSuccess()
        }.onFailure { error ->
            Logger.e("AuthExecutor", "Failed call on login success listener", error)
        }
    }
}

private suspend fun handleLoginFailure(
    viewModel: AuthExecutor,
    email: String,
    password: String,
    throwable: Throwable
) {
    Logger.e("AuthExecutor", "Login failed", throwable)
    when (throwable) {
        is ParsedErrorException -> {
            // Remember the credentials so the account restore flow can reuse them
            (viewModel.metricsProvider.get() as AtomicHolder).credentials = Credentials(
                email,
                password
            )
            // Navigation is launched in the executor's scope on the main dispatcher, so this
            // function returns without waiting for it.
            viewModel.scope.launch(viewModel.dispatchers.main) {
                viewModel.router().onRestore(email, throwable.detail, throwable.retryable)
            }
        }

        else -> viewModel.showLoginError(throwable)
    }
}
