package app.login

import app.error.LoadingStopped
import app.events.LoginViewModel
import app.userdata.LoginUseCase
import billing.model.LoginParams
import kotlinx.coroutines.CoroutineScope
import pelrozo.Credentials

/** The sign-in request with the trimmed fields; a failure is shown (LoginErrorJob), a success ends the request. */
class LoginJob(
    val viewModel: LoginViewModel,
    val credentials: Credentials,
    val email: String,
    val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loginUseCase = (viewModel.metricsCatalogRepository as Lazy<*>).value as LoginUseCase
        loginUseCase(LoginParams(email, password))
            .onSuccess { viewModel.dispatch(LoadingStopped) }
            .onFailure { viewModel.showLoginError(it) }
    }
}
