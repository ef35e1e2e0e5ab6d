package ru.evtatia.sdk.auth.login.presentation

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
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.login.ShowFailure
import ru.evtatia.sdk.auth.login.ShowProcess
import ru.evtatia.sdk.auth.login.ShowProgress
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * The login's identifier step: the user types the phone or e-mail to sign in with, and the
 * process moves on to the step the server picks (a code to the phone, a password...). While the
 * request runs the field and button are locked ([LoginContent.isProgress]). The outcome goes
 * through [LoginEffectHandler] as the step's effects; its notices show as the field's error line.
 */
@Composable
internal fun LoginEnterScreen(
    route: AuthRoute.LoginEnter,
    client: LoginApiClient,
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var login by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val progress = remember { mutableStateOf(false) }
    val waitConfirm = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val effects = remember(route) {
        LoginEffectHandler(
            router = router,
            enterRoute = route,
            config = config,
            // With auto enrollment an unknown account registers instead.
            onAutoEnroll = { router.navigateTo(AuthRoute.AuthLoading(isForcedRegistration = true)) },
            effectScope = notices,
            errorMapper = errors,
            context = context,
            waitConfirmState = waitConfirm,
            progressState = progress,
            resultData = resultData,
        )
    }
    LaunchedEffect(notices) { notices.collect { error = it.message } }
    val content = LoginContent(isProgress = progress.value, login = login)

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_login_enter_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = content.login,
            onValueChange = { login = it; error = null; waitConfirm.value = null },
            label = { Text(stringResource(R.string.auth_login_enter_hint)) },
            enabled = !content.isProgress,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("LoginEnter.login"),
        )
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("LoginEnter.error")) }
        waitConfirm.value?.let {
            Text(
                stringResource(R.string.auth_login_wait_resend, it.estimation.toLocalTime().withNano(0).toString()),
                modifier = Modifier.testTag("LoginEnter.wait"),
            )
        }
        Button(
            onClick = {
                scope.launch {
                    effects.handle(ShowProgress)
                    enterIdentifier(client, route.processId, content.login.trim()).fold(
                        onSuccess = { process ->
                            effects.handle(ShowProcess(process, (process as? LoginProcessConfirmEmail)?.sessionId))
                        },
                        onFailure = { effects.handle(ShowFailure(it as Failure)) },
                    )
                    // The handler only switches the progress on; a process screen has replaced
                    // this one by now, a refusal leaves the field to be corrected.
                    progress.value = false
                }
            },
            enabled = !content.isProgress && content.login.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("LoginEnter.continue"),
        ) {
            Text(stringResource(R.string.auth_login_enter_continue))
        }
    }
}

/** The identifier step's next process, or the Failure (a business error becomes FeatureFailure). */
internal suspend fun enterIdentifier(client: LoginApiClient, processId: String, value: String): Result<LoginProcess> =
    client.enterLoginIdentifier(processId, LoginEnterIdentifierRequest(value)).mapCatching { response ->
        when (response) {
            is LoginEnterIdentifierResponse.Success -> response.process
            is LoginEnterIdentifierResponse.Error -> throw response.error.toFailure()
        }
    }
