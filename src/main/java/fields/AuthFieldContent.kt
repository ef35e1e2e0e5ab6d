package fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.error.LoginState
import ru.cyleno.vaglauncher.R

/**
 * The sign-in form's field labels (AuthScreen's login field 0, password field 1): the field's error while it has
 * one, else its name.
 */
class AuthFieldContent(private val state: LoginState, private val field: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val error = if (field == 0) state.emailFieldError else state.passwordFieldError
            Text(
                if (!error.isNullOrBlank()) error
                else stringResource(if (field == 0) R.string.feature_profile_ui_email else R.string.feature_profile_ui_password)
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
