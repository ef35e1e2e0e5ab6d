package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faPhone
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa

/**
 * The registration's e-mail step. The server confirms the e-mail with a two-factor process
 * (Require2faEmail): the two-factor SDK runs it, as the e-mail effect handler starts
 * EvtaTiaTwoFa, and once it answers RESULT_OK the registration asks for its next step (the
 * password). A two-factor step left without a result leaves the user here.
 */
@Composable
internal fun RegistrationEmailEnterScreen(
    route: AuthRoute.EmailEnter,
    registration: RegistrationClient,
    config: Config,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var email by remember { mutableStateOf(route.prefilledEmail.orEmpty()) }
    var busy by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<Failure?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The server may confirm the e-mail by a two-factor process on the phone as well
    // (Require2faPhone): the two-factor SDK runs either, given the process's authProcessId.
    fun proceed(step: suspend () -> Result<ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess>, onTwoFa: (authProcessId: String) -> Unit) {
        busy = true
        scope.launch {
            step().fold(
                onSuccess = {
                    when (it) {
                        is Require2faEmail -> onTwoFa(it.authProcessId)
                        is Require2faPhone -> onTwoFa(it.authProcessId)
                        else -> router.showRegistration(it, route)
                    }
                },
                onFailure = { failure = it as Failure },
            )
            busy = false
        }
    }

    val twoFa = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) proceed({ registration.check(route.processId) }) {}
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_email_enter_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it; failure = null },
            enabled = !busy,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("EmailEnter.email"),
        )
        failure?.let { Text(errors.getFailureMessage(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("EmailEnter.error")) }
        Button(
            onClick = {
                proceed({ registration.setEmail(route.processId, email.trim()) }) { authProcessId ->
                    twoFa.launch(
                        EvtaTiaTwoFa.confirm(
                            context,
                            // The host's help-action flag and theme go on to the two-factor screens.
                            ru.evtatia.sdk.two_fa.Config(
                                authProcessId,
                                config.apiHost,
                                config.accessToken.orEmpty(),
                                config.confirmationHelpActionVisible,
                                config.style,
                            ),
                        )
                    )
                }
            },
            enabled = !busy && email.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("EmailEnter.continue"),
        ) { Text(stringResource(R.string.auth_login_enter_continue)) }
    }
}
