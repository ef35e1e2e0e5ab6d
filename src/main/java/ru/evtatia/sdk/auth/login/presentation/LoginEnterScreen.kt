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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The login's identifier step: the user types the phone or e-mail to sign in with, and the
 * process moves on to the step the server picks (a code to the phone, a password...). While the
 * request runs the field and button are locked ([LoginContent.isProgress]).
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
    var content by remember { mutableStateOf(LoginContent(isProgress = false, login = "")) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_login_enter_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = content.login,
            onValueChange = { content = LoginContent(content.isProgress, it); error = null },
            label = { Text(stringResource(R.string.auth_login_enter_hint)) },
            enabled = !content.isProgress,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("LoginEnter.login"),
        )
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("LoginEnter.error")) }
        Button(
            onClick = {
                content = LoginContent(true, content.login)
                scope.launch {
                    enterIdentifier(client, route.processId, content.login.trim()).fold(
                        onSuccess = { process ->
                            if (process is LoginProcessConfirmPhone) resultData.phone = process.phone
                            router.openProcess(process, route)
                        },
                        onFailure = {
                            // With auto enrollment an unknown account registers instead, as
                            // LoginEffectHandler's onAutoEnroll does.
                            if (config.getEnableAutoEnrollment() && (it as? FeatureFailure)?.error is ErrorAccountNotFound) {
                                router.navigateTo(AuthRoute.AuthLoading(isForcedRegistration = true))
                            } else {
                                error = errors.getFailureMessage(it as Failure)
                            }
                        },
                    )
                    content = LoginContent(false, content.login)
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
