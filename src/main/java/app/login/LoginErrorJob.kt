package app.login

import app.error.ErrorReportCoroutine
import app.events.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A failed sign-in: the body is the decompiled frame app/error/ErrorReportCoroutine.java (the request
 * ends, then the error is shown as the mapper words it).
 */
class LoginErrorJob(
    val viewModel: LoginViewModel,
    val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (ErrorReportCoroutine(viewModel, error, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
