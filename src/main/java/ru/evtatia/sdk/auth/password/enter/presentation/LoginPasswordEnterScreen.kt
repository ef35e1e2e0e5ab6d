package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import components.TopBar
import effects.CollectEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notice.Notice
import notice.rememberNoticeHost
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.ui.compose.AuthTheme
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
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    val password = remember { mutableStateOf("") }
    var state by remember { mutableStateOf(PasswordContent(password = "", isProgress = false, error = null)) }
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    val scope = rememberCoroutineScope()
    CollectEffect(notices) { noticeHost.show(it) }

    /** A refused password shows under the field; any other failure as a notice. */
    fun fail(failure: Failure, keep: String) {
        state = PasswordContent(password = keep, isProgress = false, error = failure as? FeatureFailure)
        password.value = keep
        if (failure !is FeatureFailure) notices.tryEmit(Notice(errors.getFailureMessage(failure)))
    }

    Scaffold(
        topBar = { TopBar(onBack = router::back) },
        snackbarHost = PasswordEnterScaffold(snackbarHostState, noticeHost),
        backgroundColor = AuthTheme.colors.background.main,
    ) { padding ->
        PasswordEnterForm(
            state = state,
            onSubmit = { typed ->
                state = state.copy(isProgress = true)
                scope.launch {
                    loginWithRetry(client, route.processId, typed).fold(
                        onSuccess = { router.showNextStep(it, route) },
                        onFailure = { fail(it as Failure, keep = "") },
                    )
                }
            },
            processType = route.processType,
            productType = config.productType,
            remoteConfig = config.remoteConfig,
            forceLogin = resultData.forceLogin,
            account = route.account,
            onPasswordChange = { state = state.copy(password = it, error = null) },
            onForgotPassword = {
                state = state.copy(isProgress = true)
                scope.launch {
                    recovery.start(route.processId).fold(
                        onSuccess = { router.openProcess(it, route) },
                        onFailure = { fail(it as Failure, keep = password.value) },
                    )
                }
            },
            showServices = config.showServices,
            password = password,
            resourceProvider = errors,
        )(padding)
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
