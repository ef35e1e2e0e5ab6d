package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.awaitCancellation
import resources.ResourceProvider
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalytics
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallReducer

/**
 * The phone-call code step on its reducer (impl/PhoneCallReducer): the call session starts at
 * once, a complete code is checked, a right one calls [onConfirmSuccess]. "No call?" forwards to
 * the next channel ([nextSessionType]): its code step, or the help for the call when the process
 * offers none, through [onAction]. Back closes the two-factor flow. The reducer's state commands
 * never answer here: the screen sends its actions itself.
 */
@Composable
internal fun PhoneCallScreen(
    config: Config,
    phoneCallComponent: PhoneCallInteractor?,
    imageLoaderAdapter: ResourceProvider,
    nextSessionType: SessionType,
    analytics: PhoneCallAnalytics?,
    onConfirmClosed: () -> Unit,
    onConfirmSuccess: () -> Unit,
    onAction: (Route) -> Unit,
) {
    val scope = rememberCoroutineScope()
    var notice by remember { mutableStateOf<ProcessFailure?>(null) }
    val viewModel = remember(config.processId, nextSessionType) {
        val interactor = requireNotNull(phoneCallComponent)
        val reducer = PhoneCallReducer(
            runEffect = { awaitCancellation() },
            scope = { effect ->
                when (effect) {
                    PhoneCall.Effect.ConfirmSuccess -> onConfirmSuccess()
                    is PhoneCall.Effect.ShowFailure -> notice = effect.failure
                    is PhoneCall.Effect.ShowNextSession -> onAction(
                        when (effect.sessionType) {
                            SessionType.SMS -> Route.SmsConfirm
                            SessionType.EMAIL -> Route.EmailConfirm
                            else -> Route.ConfirmationHelp(SessionType.PHONE_CALL)
                        }
                    )
                }
            },
            noEffect = { awaitCancellation() },
            interactor = interactor,
            analyticsLogger = analytics,
        )
        RuntimeViewModel<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>(
            ReducerResult(
                listOf<suspend () -> PhoneCall.Action?>({ interactor.startSession(config.processId) }),
                PhoneCall.State.Init(config.processId, nextSessionType),
            ),
            reducer,
            scope,
        )
    }
    val state by viewModel.state.collectAsState()
    BackHandler { onConfirmClosed() }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        when (val current = state) {
            is PhoneCall.State.Init -> CircularProgressIndicator()
            is PhoneCall.State.InitialError -> {
                Text(stringResource(R.string.two_fa_error), modifier = Modifier.testTag("TwoFa.sessionError"))
                Button(onClick = { viewModel.send(PhoneCall.Action.RestartSession) }) { Text(stringResource(R.string.two_fa_retry)) }
            }
            else -> {
                val (session, code) = when (current) {
                    is PhoneCall.State.Content -> current.session to current.code
                    is PhoneCall.State.Confirm -> current.session to current.code
                    is PhoneCall.State.Error -> current.session to current.code
                    else -> error("unreachable")
                }
                Text(stringResource(R.string.two_fa_phone_call_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.two_fa_phone_call_description, session.phone))
                OutlinedTextField(
                    value = code,
                    onValueChange = { input ->
                        val entered = input.filter(Char::isDigit).take(session.codeLength)
                        notice = null
                        viewModel.send(PhoneCall.Action.CodeChanged(entered))
                        if (entered.length == session.codeLength) viewModel.send(PhoneCall.Action.ConfirmCode(entered))
                    },
                    enabled = current !is PhoneCall.State.Confirm,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("TwoFa.codeInput"),
                )
                val failure = (current as? PhoneCall.State.Error)?.confirmationError ?: notice
                if (failure != null) {
                    Text(
                        if (failure is WrongCodeException) stringResource(R.string.two_fa_wrong_code, session.attemptsLeft)
                        else stringResource(R.string.two_fa_error),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.testTag("TwoFa.codeError"),
                    )
                }
                TextButton(
                    onClick = { viewModel.send(PhoneCall.Action.ForwardToNextAvailableSession) },
                    enabled = current !is PhoneCall.State.Confirm,
                    modifier = Modifier.testTag("TwoFa.noCall"),
                ) { Text(stringResource(R.string.two_fa_phone_call_no_call)) }
            }
        }
    }
}
