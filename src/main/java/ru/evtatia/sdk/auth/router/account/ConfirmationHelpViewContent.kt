package ru.evtatia.sdk.auth.router.account

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpContentState

/** The two-factor help's content state: its title and text, and the call action when it is visible. */
@Composable
internal fun ConfirmationHelpViewContent(content: ConfirmationHelpContentState, onCallClicked: () -> Unit) {
    Column {
        Text(content.title)
        Text(content.description)
        if (content.actionVisible) {
            OutlinedButton(onClick = onCallClicked) {
                Text(stringResource(R.string.two_fa_confirmation_help_action))
            }
        }
    }
}
