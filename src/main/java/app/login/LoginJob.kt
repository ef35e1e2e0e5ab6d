package app.login

import app.error.LoginExecutor
import app.events.LoginViewModel
import billing.model.LoginParams
import kotlinx.coroutines.CoroutineScope
import pelrozo.Credentials

/** The sign-in request with the trimmed fields: the first commit's app/error/LoginExecutor. */
class LoginJob(
    val viewModel: LoginViewModel,
    val credentials: Credentials,
    val email: String,
    val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginExecutor(viewModel, LoginParams(email, password), email, password).execute()
    }
}
