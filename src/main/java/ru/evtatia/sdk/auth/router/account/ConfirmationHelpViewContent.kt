package ru.evtatia.sdk.auth.router.account

import androidx.compose.runtime.Composable
import confirmationhelp.ConfirmationHelpBody
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpContentState

/** The two-factor help's content state, drawn as the sign-in help's body. */
@Composable
internal fun ConfirmationHelpViewContent(content: ConfirmationHelpContentState, onCallClicked: () -> Unit) =
    ConfirmationHelpBody(content.title, content.description, content.actionVisible, onCallClicked)
