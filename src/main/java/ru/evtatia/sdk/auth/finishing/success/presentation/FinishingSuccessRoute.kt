package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.finishing.success.ErrorAcquire
import ru.evtatia.sdk.auth.finishing.success.Finish
import ru.evtatia.sdk.auth.finishing.success.LoadAccount
import ru.evtatia.sdk.auth.finishing.success.ViewState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.core_api.unwrap

/**
 * The login's last step: acquire the authorization (the access token) for the finished process,
 * load the account with it and hand both to the host (Finish). Progress shows meanwhile; a
 * failure of either call shows its message with a retry of the whole step.
 */
@Composable
internal fun FinishingSuccessRoute(
    route: AuthRoute.AuthFinishingSuccess,
    client: LoginApiClient,
    accountApi: AccountApi,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var attempt by remember { mutableIntStateOf(0) }
    var error by remember { mutableStateOf<ViewState?>(null) }

    LaunchedEffect(attempt) {
        error = null
        finishLogin(client, accountApi, route.processType, route.processId).fold(
            onSuccess = { router.finish(it.accessToken, it.userAccount) },
            onFailure = { error = ErrorAcquire(it as Failure) },
        )
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("AuthFinishingSuccess"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val state = error) {
            is ErrorAcquire -> {
                Text(errors.getFailureMessage(state.failure), modifier = Modifier.testTag("AuthFinishingSuccess.error"))
                Button(onClick = { attempt++ }, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.auth_loading_retry))
                }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * Acquire, then load the account (LoadAccount); the pair is the Finish the host receives. The
 * failure is the Failure of whichever call failed.
 */
internal suspend fun finishLogin(
    client: LoginApiClient,
    accountApi: AccountApi,
    processType: ProcessType,
    processId: String,
): Result<Finish> =
    client.acquireAuthorization(processId).mapCatching { response ->
        val load = when (response) {
            is LoginAcquireAuthorizationResponse.Success ->
                LoadAccount(processType, response.authorization.accessToken, bindSocialAccountResult = null)
            is LoginAcquireAuthorizationResponse.Error -> throw response.error.toFailure()
        }
        val account = try {
            accountApi.getAccount("Bearer ${load.accessToken}").unwrap().getOrThrow()
        } catch (e: java.io.IOException) {
            throw NetworkConnectionFailure()
        }
        Finish(load.accessToken, account)
    }
