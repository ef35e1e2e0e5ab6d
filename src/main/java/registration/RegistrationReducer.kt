/*
 * Turns registration events into new immutable form states through copy, so each message changes
 * only the fields it names. Edits replace a field's text and clear that field's error. Validation
 * failures fill an error from string resources. Start, finish and failure messages move the
 * loading flag, and any message not matched returns the state unchanged.
 */
package registration

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Provider
import app.resources.StringResources
import ru.cyleno.vaglauncher.R

internal class RegistrationReducer(
    resourceProvider: Provider<StringResources>,
): Reducer<RegisterState, PrivacyEvent> {

    /**
     * The provider is resolved only when the first validation error needs a string.
     */
    private val stringResources by lazy { resourceProvider.get() }

    override fun RegisterState.reduce(
        message: PrivacyEvent
    ): RegisterState {
        val state = this
        return when (message) {
            is EmailChanged -> state.copy(email = message.value, emailFieldError = null)

            is NicknameChanged -> state.copy(nickname = message.value)

            // A failed request also unlocks the form, or it would stay loading for good.
            is RegisterError -> state.copy(errorMessage = message.message, isLoading = false)

            // Clearing the message leaves the field errors and the loading flag as they were.
            ErrorCleared -> state.copy(errorMessage = null)

            is PasswordChanged -> state.copy(
                password = message.value,
                passwordFieldError = null
            )

            RegistrationFinished -> state.copy(isLoading = false)

            RegistrationStarted -> state.copy(isLoading = true)

            // Only the error changes, so the typed email stays in place for the user to correct.
            EmailInvalid -> state.copy(
                emailFieldError = stringResources.formatString(R.string.feature_profile_ui_email_invalid)
            )

            PasswordInvalid -> state.copy(
                passwordFieldError = stringResources.formatString(R.string.feature_profile_ui_password_invalid)
            )

            PasswordMismatch -> state.copy(
                repeatPasswordFieldError = stringResources.formatString(R.string.feature_profile_ui_password_mismatch)
            )

            is RepeatPasswordChanged -> state.copy(
                repeatPassword = message.value,
                repeatPasswordFieldError = null
            )

            is PrivacyPolicyAcceptedChangedEvent -> state.copy(privacyPolicyAccepted = message.accepted)

            else -> state

        }
    }
}
