package confirmationhelp

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.confirmationHelp.presentation.Content

/** The sign-in help's content state: its title and text, and the call action when it is visible. */
@Composable
fun ConfirmationHelpBody(content: Content, onCallClicked: () -> Unit) =
    ConfirmationHelpBody(content.title, content.description, content.isActionVisible, onCallClicked)

/** A help body: its title and text, and the call action when [actionVisible]. */
@Composable
fun ConfirmationHelpBody(title: String, description: String, actionVisible: Boolean, onCallClicked: () -> Unit) {
    Column {
        Text(title)
        Text(description)
        if (actionVisible) {
            OutlinedButton(onClick = onCallClicked) {
                Text(stringResource(R.string.two_fa_confirmation_help_action))
            }
        }
    }
}
