package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import actions.ActionSink
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.loading.ExecuteState
import ru.evtatia.sdk.auth.loading.Load
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.ShowLogin
import ru.evtatia.sdk.auth.loading.ShowSocialAccountAuth
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The flow's first screen: it starts the login process on the auth center and hands the first
 * step to the router, as the loading effect handler does for ShowLogin (a forced registration
 * starts a registration instead, as for ShowRegistration); a sign-in at a social service goes
 * to [SocialAccountAuth]. The start is the step's [LoadingEffect] sending Load(isForcedRegistration)
 * to the screen's action sink (none while a load runs). Until the answer comes it shows progress; a
 * failure shows its message with a retry, which runs the effect again and so starts a new process.
 */
@Composable
internal fun AuthLoadingScreen(
    route: AuthRoute.AuthLoading,
    client: LoginApiClient,
    registration: RegistrationClient,
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var attempt by remember { mutableIntStateOf(0) }
    var error by remember { mutableStateOf<String?>(null) }
    var socialAccountAuth by remember { mutableStateOf<ShowSocialAccountAuth?>(null) }
    // The step's Load actions: each starts one load of the process kind it carries; the loading
    // effect sends none while one runs.
    val inProgress = remember { mutableStateOf(false) }
    var load by remember { mutableStateOf<Load?>(null) }
    var loads by remember { mutableIntStateOf(0) }
    val sink = remember {
        object : ActionSink {
            override fun dispatch(action: Any) {
                if (action is Load) {
                    load = action
                    loads++
                }
            }
        }
    }

    // The route's (and each retry's) LoadingEffect: Load(route.isForcedRegistration) to the sink.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(attempt, block = LoadingEffect(sink, route, inProgress, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(loads) {
        val action = load ?: return@LaunchedEffect
        inProgress.value = true
        error = null
        try {
            if (action.isForcedRegistration) {
                registration.start().fold(
                    onSuccess = { router.showRegistration(it, route) },
                    onFailure = { error = errors.getFailureMessage(it as Failure) },
                )
                return@LaunchedEffect
            }
            startLogin(client).fold(
                onSuccess = { state ->
                    if (state is ShowSocialAccountAuth) {
                        socialAccountAuth = state
                    } else {
                        val process = (state as ShowLogin).process
                        // Only a phone-confirmation process carries a phone for the host's result.
                        if (process is LoginProcessConfirmPhone) resultData.phone = process.phone
                        router.continueLogin(process, route)
                    }
                },
                onFailure = { error = errors.getFailureMessage(it as Failure) },
            )
        } finally {
            inProgress.value = false
        }
    }
    socialAccountAuth?.let { SocialAccountAuth(it, route, config, resultData, router) }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("AuthLoading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val message = error
        if (message == null) {
            CircularProgressIndicator()
        } else {
            Text(message, modifier = Modifier.testTag("AuthLoading.error"))
            Button(onClick = { attempt++ }, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.auth_loading_retry))
            }
        }
    }
}

/**
 * One login start: the first step of a new process (a sign-in at a social service when the
 * auth center asks for its code), or, as the failure, the Failure that says why there is none
 * (a business error of the start becomes a FeatureFailure).
 */
internal suspend fun startLogin(client: LoginApiClient): Result<LoadingState> =
    client.startLogin(LoginRequest()).mapCatching { response ->
        when (response) {
            is LoginResponse.Success -> (response.process as? LoginProcessEnterOauthCode)?.let(::ShowSocialAccountAuth)
                ?: ShowLogin(response.process, isForceLogin = false)
            is LoginResponse.Error -> throw response.error.toFailure()
        }
    }

/**
 * A sign-in at a social service: the loading step's [LoadingEffectHandler] opens that service's
 * screen, whose answer comes back through [OauthResultHandler].
 */
@Composable
private fun SocialAccountAuth(
    state: ShowSocialAccountAuth,
    route: AuthRoute.AuthLoading,
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val isLoading = remember { mutableStateOf(false) }
    val loginProcessState = remember { mutableStateOf<LoginProcessEnterOauthCode?>(null) }
    // No file shows what the loading step does with a social service's answer (the Handle*Response
    // actions) or with the ESIA screen's result.
    val onOauthResponse: (ExecuteState) -> Unit = {}
    val contract = remember { ActivityResultContracts.StartActivityForResult() }
    val sberIdLauncher = rememberLauncherForActivityResult(
        contract,
        OauthResultHandler.SberOauthResultHandler(activity, loginProcessState, onOauthResponse, context),
    )
    val vkIdLauncher = rememberLauncherForActivityResult(
        contract,
        OauthResultHandler.VkOauthResultHandler(context, activity, loginProcessState, onOauthResponse),
    )
    val esiaLauncher = rememberLauncherForActivityResult(contract) {}
    val handler = LoadingEffectHandler(
        router, route, activity, resultData, context, config, sberIdLauncher, isLoading,
        loginProcessState, vkIdLauncher, esiaLauncher,
    )
    LaunchedEffect(state) { handler(state) }
}
