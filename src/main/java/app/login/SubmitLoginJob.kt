package app.login

import app.error.LoginRunner
import app.error.OnLoginClick
import app.events.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** The sign-in button: the first commit's app/error/LoginRunner (fields checked, then the sign-in). */
class SubmitLoginJob(
    val viewModel: LoginViewModel,
    val intent: OnLoginClick
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginRunner(viewModel, intent).run()
    }
}
