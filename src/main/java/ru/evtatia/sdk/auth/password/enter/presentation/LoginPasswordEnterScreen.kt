package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.password.enter.Content
import ru.evtatia.sdk.auth.password.enter.PasswordEnterViewState
import ru.evtatia.sdk.auth.password.enter.Progress
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The login's password step (an account found by e-mail that has a password). A right password
 * moves the process on; a wrong one shows the server's error (the attempts left) under the field.
 * "Forgot password" starts a password recovery for the account this login found.
 */
@Composable
internal fun LoginPasswordEnterScreen(
    route: PasswordEnter,
    client: LoginApiClient,
    recovery: PasswordRecoveryClient,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var state by remember { mutableStateOf<PasswordEnterViewState>(Content()) }
    var failure by remember { mutableStateOf<Failure?>(null) }
    val scope = rememberCoroutineScope()
    val password = when (val current = state) {
        is Content -> current.password
        is Progress -> current.password
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_password_enter_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = password,
            onValueChange = { state = Content(it); failure = null },
            enabled = state is Content,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().testTag("PasswordEnter.password"),
        )
        failure?.let {
            Text(errors.getFailureMessage(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("PasswordEnter.error"))
        }
        Button(
            onClick = {
                state = Progress(password)
                scope.launch {
                    loginWithRetry(client, route.processId, password).fold(
                        onSuccess = { router.showNextStep(it, route) },
                        onFailure = { failure = it as Failure; state = Content("", it as? FeatureFailure) },
                    )
                }
            },
            enabled = state is Content && password.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().testTag("PasswordEnter.submit"),
        ) { Text(stringResource(R.string.auth_login_enter_continue)) }
        TextButton(
            onClick = {
                state = Progress(password)
                scope.launch {
                    recovery.start(route.processId).fold(
                        onSuccess = { router.openProcess(it, route) },
                        onFailure = { failure = it as Failure; state = Content(password) },
                    )
                }
            },
            enabled = state is Content,
            modifier = Modifier.testTag("PasswordEnter.forgot"),
        ) { Text(stringResource(R.string.auth_password_enter_forgot)) }
    }
}

/** At most 5 requests per password, with up to 4 waits between them. */
private const val MAX_ATTEMPTS_FOR_RETRY = 5

/**
 * The password step of a login, as LoginEnterPasswordInteractor runs it: while the server answers
 * that it is still processing, the request is repeated after the retryAfter it names (at once
 * without one); the last such answer is returned as its failure.
 */
internal suspend fun loginWithRetry(client: LoginApiClient, processId: String, password: String): Result<LoginProcess> {
    for (attempt in 1..MAX_ATTEMPTS_FOR_RETRY) {
        val response = client.enterLoginPassword(processId, LoginEnterPasswordRequest(password))
        val result = response.getOrNull()
        if (result is LoginEnterPasswordErrorResponse && result.error is ErrorProcessingRequest &&
            attempt <= MAX_ATTEMPTS_FOR_RETRY - 1
        ) {
            delay((result.error as ErrorProcessingRequest).retryAfter?.toLong() ?: 0L)
        } else {
            return response.mapCatching { value ->
                when (value) {
                    is LoginEnterPasswordSuccessResponse -> value.process
                    is LoginEnterPasswordErrorResponse -> throw value.error.toFailure()
                }
            }
        }
    }
    return Result.failure(TechnicalFailure())
}
