package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import effects.SimpleEffectCollector
import errors.AppErrorMapper
import kotlinx.coroutines.awaitCancellation
import notice.NoticeSnackbarHost
import notice.rememberNoticeHost
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The two-factor e-mail code step on its reducer (impl/EmailConfirmReducer): the session starts
 * at once, the field and button send CodeChanged / ConfirmCode through the view model, and the
 * reducer's FinishWithSuccess ends the step with the token the code check answered. The
 * reducer's waiting commands never answer here: the screen sends its actions itself.
 */
@Composable
internal fun EmailConfirmRoute(
    processId: String,
    repository: TwoFaSessionRepository,
    onSuccess: (token: String) -> Unit,
    onHelp: (SessionType) -> Unit = {},
    analyticsLogger: EmailConfirm.AnalyticsLogger? = null,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val notices = remember { SimpleEffectCollector() }
    val viewModel = remember(processId) {
        var token = ""
        val interactor = EmailConfirmInteractor(
            loadSession = { id -> repository.loadSession(id, SessionType.EMAIL).map { it as SessionEmail } },
            confirm = { id, code -> repository.loadAuthToken(id, code).map { token = it } },
        )
        val reducer = EmailConfirmReducer(
            effectHandler = { awaitCancellation() },
            navigationHandler = EffectHandler(onFinish = { onSuccess(token) }, notices, AppErrorMapper(context), onHelp)::invoke,
            actionBarHandler = { awaitCancellation() },
            interactor = interactor,
            analyticsLogger = analyticsLogger,
        )
        RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>(
            ReducerResult(listOf<suspend () -> EmailConfirm.Action?>({ interactor.startSession(processId) }), EmailConfirm.State.Init(processId)),
            reducer,
            scope,
        )
    }
    val state by viewModel.state.collectAsState()
    val changeCode = remember(viewModel) { ChangeCodeFunction(viewModel) }
    val confirmCode = remember(viewModel) { ConfirmCodeFunction(viewModel) }
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    LaunchedEffect(notices) { notices.notices.collect { noticeHost.show(it) } }
    // The screen's analytics event, once per route (the first commit's start effect).
    LaunchedEffect(viewModel) { SendScreenAnalyticsEffect(viewModel, null).invokeSuspend(Unit) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            when (val current = state) {
                is EmailConfirm.State.Init -> CircularProgressIndicator()
                is EmailConfirm.State.InitialError -> {
                    Text(stringResource(R.string.two_fa_error), modifier = Modifier.testTag("TwoFa.sessionError"))
                    Button(onClick = { viewModel.send(EmailConfirm.Action.RestartSession) }) { Text(stringResource(R.string.two_fa_retry)) }
                }
                else -> {
                    val (session, code) = when (current) {
                        is EmailConfirm.State.Content -> current.session to current.confirmCode
                        is EmailConfirm.State.Confirm -> current.session to current.confirmCode
                        is EmailConfirm.State.Error -> current.session to current.confirmCode
                        else -> error("unreachable")
                    }
                    Text(stringResource(R.string.two_fa_sms_confirm_title), style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.two_fa_sms_confirm_description, session.email))
                    OutlinedTextField(
                        value = code,
                        onValueChange = { changeCode(it.filter(Char::isDigit).take(session.codeLength)) },
                        enabled = current !is EmailConfirm.State.Confirm,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().testTag("TwoFa.codeInput"),
                    )
                    (current as? EmailConfirm.State.Error)?.let {
                        val failure = it.failure
                        Text(
                            if (failure is WrongCodeException) stringResource(R.string.two_fa_wrong_code, failure.attemptsLeft)
                            else stringResource(R.string.two_fa_error),
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.testTag("TwoFa.codeError"),
                        )
                    }
                    Button(
                        onClick = confirmCode,
                        enabled = current is EmailConfirm.State.Content && current.enableConfirmAction,
                        modifier = Modifier.fillMaxWidth().testTag("TwoFa.confirm"),
                    ) { Text(stringResource(R.string.two_fa_confirm)) }
                }
            }
        }
        NoticeSnackbarHost(snackbarHostState, noticeHost)
    }
}
