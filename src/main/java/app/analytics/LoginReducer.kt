package app.analytics

import app.error.EmailChanged
import app.error.EmailInvalid
import app.error.ErrorCleared
import app.error.LoadingStarted
import app.error.LoadingStopped
import app.error.LoginError
import app.error.LoginEvent
import app.error.LoginState
import app.error.PasswordChanged
import app.error.PasswordInvalid
import app.resources.StringResources
import di.Provider
import mvi.Reducer
import ru.cyleno.vaglauncher.R

internal class LoginReducer(resourceProvider: Provider<StringResources>) : Reducer<LoginState, LoginEvent> {

    /**
     * Resolved on first use, so the provider is called only once a validation error is reduced.
     */
    private val strings by lazy { resourceProvider.get() }

    /**
     * Editing a field clears only that field's error; the general error stays until ErrorCleared.
     */
    override fun LoginState.reduce(msg: LoginEvent): LoginState = when (msg) {
        is EmailChanged -> copy(email = msg.email, emailError = null)
        is PasswordChanged -> copy(password = msg.password, passwordError = null)
        is LoginError -> copy(error = msg.error)
        ErrorCleared -> copy(error = null)
        LoadingStopped -> copy(isLoading = false)
        LoadingStarted -> copy(isLoading = true)
        // The text is resolved here and stored, not looked up again later.
        EmailInvalid -> copy(emailError = strings.getString(R.string.feature_profile_ui_email_invalid))
        PasswordInvalid -> copy(passwordError = strings.getString(R.string.feature_profile_ui_password_invalid))
    }
}
