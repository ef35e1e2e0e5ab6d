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
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationSuccess
import ru.evtatia.sdk.auth.api.login.method.LoginAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.finishing.success.ErrorAcquire
import ru.evtatia.sdk.auth.finishing.success.Finish
import ru.evtatia.sdk.auth.finishing.success.FinishEvent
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
    registration: RegistrationClient,
    accountApi: AccountApi,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var attempt by remember { mutableIntStateOf(0) }
    var error by remember { mutableStateOf<ViewState?>(null) }

    LaunchedEffect(attempt) {
        error = null
        val finish = when {
            // A registration's Success step already carries the token; only the account is loaded.
            route.accessToken.isNotEmpty() -> loadAccount(accountApi, route.accessToken)
            route.processType == ProcessType.REGISTRATION -> finishRegistration(registration, accountApi, route.processId)
            else -> finishLogin(client, accountApi, route.processType, route.processId)
        }
        // The step's events go through its collector, the first commit's AuthFinishingSuccessHandler:
        // a Finish hands token and account to the host, a next step goes to the router.
        @Suppress("UNCHECKED_CAST")
        val onFinishEvent = AuthFinishingSuccessHandler(
            router,
            route,
            { accessToken, userAccount -> router.finish(accessToken as String, userAccount as UserAccount) },
            null,
        ) as suspend (FinishEvent) -> Unit
        finish.fold(
            onSuccess = { onFinishEvent(it) },
            onFailure = { if (it is kotlinx.coroutines.CancellationException) throw it; error = ErrorAcquire(it as? Failure ?: TechnicalFailure()) },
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
        loadAccount(accountApi, load.accessToken).getOrThrow()
    }

/** The account the new [accessToken] belongs to, with the token: the Finish the host receives. */
internal suspend fun loadAccount(accountApi: AccountApi, accessToken: String): Result<Finish> =
    try {
        accountApi.getAccount("Bearer $accessToken").unwrap().map { Finish(accessToken, it) }
    } catch (e: java.io.IOException) {
        Result.failure(NetworkConnectionFailure())
    }

/** A registration's last step: finish hands out the token (Success), then the account is loaded. */
internal suspend fun finishRegistration(registration: RegistrationClient, accountApi: AccountApi, processId: String): Result<Finish> =
    registration.finish(processId).mapCatching { step ->
        val success = step as? RegistrationSuccess ?: throw TechnicalFailure()
        loadAccount(accountApi, success.accessToken).getOrThrow()
    }
