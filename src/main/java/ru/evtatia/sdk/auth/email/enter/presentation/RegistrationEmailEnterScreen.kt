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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.enter.ResetProcess
import ru.evtatia.sdk.auth.email.enter.ShowFailureEffect
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The registration's e-mail step. The server confirms the e-mail with a two-factor process
 * (Require2faEmail, or Require2faPhone on the phone): the step's effect handler
 * (EmailEnterEffectHandler) starts EvtaTiaTwoFa for it, and once that answers RESULT_OK the
 * registration asks for its next step (the password), which the handler hands to the router; a
 * two-factor step left without a result goes back, as the e-mail route (EmailEnterScreenKt) does. A
 * failure shows as the step's error line, an expired registration asks whether to start again.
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
    var notice by remember { mutableStateOf<String?>(null) }
    val notices = remember { MutableSharedFlow<Notice>() }
    val failureState = rememberSaveable { mutableStateOf(false) }
    val resendState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    lateinit var effects: EmailEnterEffectHandler

    fun proceed(step: suspend () -> Result<RegistrationProcess>) {
        busy = true
        scope.launch {
            step().fold(
                onSuccess = { effects.handle(ShowNextRegistrationStep(it, email)) },
                onFailure = { effects.handle(ShowFailureEffect(it as Failure)) },
            )
            busy = false
        }
    }

    val twoFa = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) proceed { registration.check(route.processId) } else router.back()
    }
    // The host here carries no analytics logger, so the two-factor screens get none.
    effects = EmailEnterEffectHandler(notices, errors, router, route, failureState, resendState, null, twoFa, context, config)
    LaunchedEffect(notices) { notices.collect { notice = it.message } }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_email_enter_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it; notice = null },
            enabled = !busy,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("EmailEnter.email"),
        )
        val error = notice ?: resendState.value?.let { stringResource(R.string.auth_too_frequently_resend_error) }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("EmailEnter.error")) }
        Button(
            onClick = { resendState.value = null; proceed { registration.setEmail(route.processId, email.trim()) } },
            enabled = !busy && email.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("EmailEnter.continue"),
        ) { Text(stringResource(R.string.auth_login_enter_continue)) }
    }
    if (failureState.value) {
        // Starting again is the router's reset; only "cancel" clears the flag.
        AlertDialog(
            onDismissRequest = { failureState.value = false },
            text = { Text(errors.getProcessErrorMessage(RegistrationProcessError.ProcessExpired)) },
            confirmButton = {
                TextButton(onClick = { scope.launch { effects.handle(ResetProcess.INSTANCE) } }, modifier = Modifier.testTag("EmailEnter.reset")) {
                    Text(stringResource(R.string.auth_reset_process_restart))
                }
            },
            dismissButton = {
                TextButton(onClick = { failureState.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
