package passwordfinish

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R

/** The password-changed step's content: its title and the continue button. */
@Composable
fun PasswordFinishContent(onContinueClicked: () -> Unit) {
    Column {
        Text(stringResource(R.string.auth_password_finish_title))
        Button(onClick = onContinueClicked) {
            Text(stringResource(R.string.auth_login_enter_continue))
        }
    }
}
