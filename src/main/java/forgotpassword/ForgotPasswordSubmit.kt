/*
 * Submits a password-reset request. It first marks the screen as loading, runs the request on the
 * IO dispatcher, and then dispatches either Submitted with the message or SubmitError with a
 * mapped message.
 */
package forgotpassword

import account.delete.AccountStore
import app.resources.StringResources
import app.validation.ErrorMessageMapper
import javax.inject.Provider
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun ForgotPasswordSubmit(store: AccountStore, email: String) {
    // Dispatched before the thread switch, so the loading state shows while the request runs.
    store.dispatch(SetIsLoading)

    withContext(store.dispatchers.ioDispatcher) {
        RequestPasswordReset(store = store, email = email)
    }.onSuccess { message ->
        // A blank server message falls back to the default description
        val resolvedMessage = if (message.isBlank()) {
            ((store.navigation as Provider<*>).get() as StringResources).getString(R.string.feature_profile_ui_forgot_password_description)
        } else {
            message
        }
        store.dispatch(Submitted(resolvedMessage))
    }.onFailure { throwable ->
        Logger.e("ForgotPasswordStore", "Failed to request password reset", throwable)
        // The failure is logged and then mapped through messageMapper, so the screen shows text
        // instead of the exception.
        store.dispatch(SubmitError((store.messageMapper.get() as ErrorMessageMapper).toMessage(throwable)))
    }
}
