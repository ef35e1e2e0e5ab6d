/*
 * Produces the next login screen state for each login event by copying the current state and
 * changing only the fields that event concerns.
 */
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
import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Provider
import ru.cyleno.vaglauncher.R

internal class LoginReducer(resourceProvider: Provider<StringResources>) : Reducer<LoginState, LoginEvent> {

    /**
     * Fetched from the provider only when an invalid-field event first needs a message, and reused
     * after that.
     */
    private val strings by lazy { resourceProvider.get() }

    /**
     * Typing in a field clears that field's own error but leaves the general error message alone.
     * Any event not listed returns the state unchanged.
     */
    override fun LoginState.reduce(msg: LoginEvent): LoginState = when (msg) {
        is EmailChanged -> copy(email = msg.value, emailFieldError = null)
        is PasswordChanged -> copy(password = msg.value, passwordFieldError = null)
        is LoginError -> copy(errorMessage = msg.message)
        ErrorCleared -> copy(errorMessage = null)
        LoadingStopped -> copy(isLoading = false)
        LoadingStarted -> copy(isLoading = true)
        EmailInvalid -> copy(emailFieldError = strings.getString(R.string.feature_profile_ui_email_invalid))
        PasswordInvalid -> copy(passwordFieldError = strings.getString(R.string.feature_profile_ui_password_invalid))
        else -> this
    }
}
