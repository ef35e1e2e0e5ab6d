package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ConditionalAction
import app.ui.compose4.UiComponents
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpAction
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpState
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * The two-factor server the host activity's Config names (EntryPointActivity sets it); the help
 * page lies on it.
 */
internal var helpApiHost: String = ""

/** The auth center's feedback page, the one the sign-in SDK's help opens, on that server. */
internal val HELP_URL: String get() = helpApiHost.trimEnd('/') + "/page?id=536016#feedback"

/**
 * What to do when the code of a [sessionType] session does not come, on the state holder that
 * impl/ConfirmationHelpViewModelFactory builds. The help action (shown when the host asked for it)
 * goes to the holder, whose OpenHelp effect opens the help page through [OpenBrowserCoroutine]; its
 * message, when no app can open the page, shows under the text. The button only reports the tap.
 */
@Composable
internal fun ConfirmationHelpScreen(
    sessionType: SessionType,
    confirmationHelpActionVisible: Boolean,
    onButtonButtonClicked: () -> Unit,
) {
    val context = LocalContext.current
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val effects = remember(context) { OpenBrowserCoroutine(notices, context) }
    var message by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(notices) { notices.collect { message = it.message } }
    val holder = viewModel<UiComponents.StateHolder<ConfirmationHelpState, ConfirmationHelpAction, ConfirmationHelpEffect>>(
        key = "ConfirmationHelp.$sessionType.$confirmationHelpActionVisible",
        factory = ConditionalAction(sessionType, confirmationHelpActionVisible).invoke() as ViewModelProvider.Factory,
    )
    LaunchedEffect(holder, effects) { holder.effects.collect { effects.run(it) } }

    val content = holder.state.collectAsState().value.content
    val state = ConfirmationHelpViewState(
        title = stringResource(R.string.two_fa_confirmation_help_title),
        description = stringResource(
            when (content.sessionType) {
                SessionType.SMS -> R.string.two_fa_confirmation_help_sms
                SessionType.EMAIL -> R.string.two_fa_confirmation_help_email
                SessionType.PHONE_CALL -> R.string.two_fa_confirmation_help_call
                SessionType.UNKNOWN_ENUM -> R.string.two_fa_confirmation_help_other
            }
        ),
        actionVisible = content.isActionVisible,
    )

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("TwoFa.help"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(state.title, style = MaterialTheme.typography.headlineSmall)
        Text(state.description)
        message?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("TwoFa.helpMessage")) }
        if (state.actionVisible) {
            OutlinedButton(
                onClick = { holder.send(ConfirmationHelpAction.HelpActionClicked) },
                modifier = Modifier.fillMaxWidth().testTag("TwoFa.helpAction"),
            ) {
                Text(stringResource(R.string.two_fa_confirmation_help_action))
            }
        }
        Button(onClick = onButtonButtonClicked, modifier = Modifier.fillMaxWidth().testTag("TwoFa.helpButton")) {
            Text(stringResource(R.string.two_fa_confirmation_help_button))
        }
    }
}
