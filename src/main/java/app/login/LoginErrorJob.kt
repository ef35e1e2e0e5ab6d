package app.login

import app.error.LoadingStopped
import app.error.LoginError
import app.events.LoginViewModel
import app.validation.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope

/**
 * The body of the decompiled frame app/error/ErrorReportCoroutine.java: the request ends, then the
 * error is shown as the mapper words it (mode 1 keeps the mapper in screenSwitcher).
 */
class LoginErrorJob(
    val viewModel: LoginViewModel,
    val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(LoadingStopped)
        viewModel.dispatch(LoginError((viewModel.screenSwitcher as ErrorMessageMapper).toMessage(error)))
    }
}
