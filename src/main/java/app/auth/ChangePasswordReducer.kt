package app.auth

import app.resources.StringResources
import com.arkivanov.mvikotlin.core.store.Reducer
import ru.cyleno.vaglauncher.R

/**
 * Editing a field clears that field's error, so a message stays only until the user acts on it;
 * a failed request unlocks the form again.
 */
class ChangePasswordReducer(
    private val resources: StringResources,
) : Reducer<ChangePasswordScreenState, ChangePasswordAction> {

    override fun ChangePasswordScreenState.reduce(msg: ChangePasswordAction): ChangePasswordScreenState =
        when (msg) {
            is CurrentPasswordChanged -> copy(currentPassword = msg.value, currentPasswordFieldError = null, errorMessage = null)
            is NewPasswordChanged -> copy(newPassword = msg.value, newPasswordFieldError = null, errorMessage = null)
            is RepeatPasswordChanged -> copy(repeatNewPassword = msg.value, repeatPasswordFieldError = null, errorMessage = null)
            NewPasswordInvalid -> copy(newPasswordFieldError = resources.formatString(R.string.feature_profile_ui_password_invalid))
            RepeatPasswordMismatch -> copy(repeatPasswordFieldError = resources.formatString(R.string.feature_profile_ui_password_mismatch))
            LoadStarted -> copy(
                isLoading = true,
                currentPasswordFieldError = null,
                newPasswordFieldError = null,
                repeatPasswordFieldError = null,
                errorMessage = null,
            )
            LoadFinished -> copy(isLoading = false)
            is CurrentPasswordInvalid -> copy(isLoading = false, currentPasswordFieldError = msg.message)
            is ChangeError -> copy(isLoading = false, errorMessage = msg.message)
            else -> this
        }
}
