package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import actions.ActionSink
import kotlinx.coroutines.channels.Channel
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ActionDispatcher
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.helpApiHost
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmRoute
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmRoute

/**
 * The two-factor SDK's host activity, started for a result with its [Config] in the "config"
 * extra (EvtaTiaTwoFa.confirm). The entry step asks which channels the process offers, then the
 * code step runs on SMS (or on e-mail, through the e-mail step's reducer, when there is no SMS);
 * a right code answers RESULT_OK with the server's token in the "token" extra, Back answers
 * RESULT_CANCELED.
 *
 * The entry reducer's waiting commands (stateSink, effects) take the screen's next action from
 * [uiActions], the way the march runtime waits for a click.
 */
class EntryPointActivity : ComponentActivity() {

    private val uiActions = Channel<EntryPoint.Action>(Channel.UNLIMITED)
    private val confirmation = mutableStateOf<Route?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, Config::class.java)
        if (config == null) {
            cancel()
            return
        }
        helpApiHost = config.apiHost
        val repository = TwoFaSessionRepository.create(config)
        val reducer = EntryPointReducer(
            stateSink = { uiActions.receive() },
            navigator = { effect -> confirmation.value = routeFor(effect) },
            effects = { uiActions.receive() },
            interactor = EntryPointInteractor(repository),
        )
        val entry = RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
            ReducerResult(listOf<suspend () -> EntryPoint.Action?>({ EntryPoint.Action.LoadingContext }), EntryPoint.State.Init(config.processId)),
            reducer,
            lifecycleScope,
        )
        // The retry is the first commit's merged click dispatcher (kind 10: RestartLoadingContext).
        val retry = ActionDispatcher(object : ActionSink {
            override fun dispatch(action: Any) {
                uiActions.trySend(action as EntryPoint.Action)
            }
        }, 10)
        setContent {
            BackHandler { cancel() }
            MaterialTheme {
                Surface {
                    val state by entry.state.collectAsState()
                    when (val route = confirmation.value) {
                        Route.SmsConfirm -> SmsConfirmRoute(
                            processId = config.processId,
                            type = SessionType.SMS,
                            repository = repository,
                            onSuccess = ::finishWithToken,
                        )
                        Route.EmailConfirm -> EmailConfirmRoute(config.processId, repository, ::finishWithToken)
                        is Route.ConfirmationHelp -> ConfirmationHelpScreen(
                            sessionType = route.sessionType,
                            confirmationHelpActionVisible = config.confirmationHelpActionVisible,
                            onButtonButtonClicked = ::cancel,
                        )
                        else -> Column(
                            modifier = Modifier.fillMaxSize().padding(24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            if (state is EntryPoint.State.InitialError || route != null) {
                                Text(stringResource(R.string.two_fa_error), modifier = Modifier.testTag("TwoFa.entryError"))
                                Button(onClick = { retry.invoke() }) {
                                    Text(stringResource(R.string.two_fa_retry))
                                }
                            } else {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SMS first; e-mail when the process offers no SMS; a call alone is not a step of this host,
     * which then shows the help for the channel offered.
     */
    private fun routeFor(effect: EntryPoint.Effect): Route = when (effect) {
        is EntryPoint.Effect.NavigateToConfirmation -> when {
            SessionType.SMS in effect.availableSessionOptions -> Route.SmsConfirm
            SessionType.EMAIL in effect.availableSessionOptions -> Route.EmailConfirm
            else -> Route.ConfirmationHelp(effect.availableSessionOptions.firstOrNull() ?: SessionType.UNKNOWN_ENUM)
        }
    }

    private fun finishWithToken(token: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TOKEN, token))
        finish()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_TOKEN = "token"
    }
}
