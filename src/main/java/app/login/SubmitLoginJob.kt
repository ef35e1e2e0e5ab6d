package app.login

import app.error.OnLoginClick
import app.events.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** The sign-in button: the fields are checked and the sign-in runs (LoginViewModel.submitLogin). */
class SubmitLoginJob(
    val viewModel: LoginViewModel,
    val intent: OnLoginClick
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitLogin(intent)
    }
}
