package app.login

import app.error.LoginLauncher
import app.events.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** The screen is shown again: the first commit's app/error/LoginLauncher (a stored user goes on). */
class RestoreSessionJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginLauncher(viewModel).launch()
    }
}
