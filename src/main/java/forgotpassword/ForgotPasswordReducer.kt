package forgotpassword

import app.resources.StringResources
import com.arkivanov.mvikotlin.core.store.Reducer
import ru.cyleno.vaglauncher.R

/**
 * Editing the address clears its error; once the server has answered the screen shows its message
 * in place of the form.
 */
internal class ForgotPasswordReducer(
    private val resources: StringResources,
) : Reducer<ForgotPasswordScreenState, Any> {

    override fun ForgotPasswordScreenState.reduce(msg: Any): ForgotPasswordScreenState =
        when (msg) {
            is EmailChanged -> copy(email = msg.value, emailFieldError = null, errorMessage = null)
            ForgotPasswordEmailInvalid -> copy(emailFieldError = resources.formatString(R.string.feature_profile_ui_email_invalid))
            SetIsLoading -> copy(isLoading = true, emailFieldError = null, errorMessage = null)
            is Submitted -> copy(isLoading = false, isSubmitted = true, serverMessage = msg.message)
            is SubmitError -> copy(isLoading = false, errorMessage = msg.message)
            else -> this
        }
}
