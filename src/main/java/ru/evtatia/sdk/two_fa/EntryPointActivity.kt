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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import kotlinx.serialization.json.Json
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ActionDispatcher
import ru.evtatia.sdk.march.RuntimeStore
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.helpApiHost
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmRoute
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmRoute

/**
 * The two-factor SDK's host activity, started for a result with its [Config] in the "config"
 * extra (EvtaTiaTwoFa.confirm). The entry step asks which channels the process offers, then the
 * code step runs on SMS (or on e-mail, through the e-mail step's reducer, when there is no SMS);
 * a right code answers RESULT_OK with the server's token in the "token" extra, Back answers
 * RESULT_CANCELED.
 *
 * The entry step runs on the store that [EntryPointViewModelFactory] makes; the route it
 * navigated to is kept in the saved state.
 */
class EntryPointActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, Config::class.java)
        if (config == null) {
            cancel()
            return
        }
        helpApiHost = config.apiHost
        val repository = TwoFaSessionRepository.create(config)
        // The entry step's store comes from its factory, which restores a failure saved in the
        // activity's state (the store itself outlives a configuration change).
        val entry = ViewModelProvider(this, EntryPointViewModelFactory(config, EntryPointInteractor(repository), this))[RuntimeStore::class.java]
            as RuntimeStore<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>
        // The retry is the first commit's merged click dispatcher (kind 10: RestartLoadingContext).
        val retry = ActionDispatcher(entry, 10)
        setContent {
            BackHandler { cancel() }
            MaterialTheme {
                Surface {
                    val state by entry.state.collectAsState()
                    var confirmation by rememberSaveable(stateSaver = routeSaver) { mutableStateOf<Route?>(null) }
                    LaunchedEffect(entry) { entry.effects.collect { confirmation = routeFor(it) } }
                    when (val route = confirmation) {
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

    /** Keeps the route across a recreation (Route is serializable, as the first commit's NavHost routes). */
    private val routeSaver = Saver<Route?, String>(
        save = { route -> route?.let { Json.encodeToString(Route.serializer(), it) } },
        restore = { Json.decodeFromString(Route.serializer(), it) },
    )

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_TOKEN = "token"
    }
}
