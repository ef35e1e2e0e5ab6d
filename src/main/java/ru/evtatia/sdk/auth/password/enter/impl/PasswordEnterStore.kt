package ru.evtatia.sdk.auth.password.enter.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.ShowFailure
import ru.evtatia.sdk.auth.password.enter.ShowNextStep
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordContent
import ru.evtatia.sdk.auth.router.PasswordEnter

/**
 * The login's password step store behind the password route (PasswordEnterScreen's Content): each
 * edit becomes the drawn password, "sign in" sends it (a right one moves the process on, a wrong
 * one empties the field and shows the server's error under it), "forgot password" starts a
 * password recovery for the account this login found, and the reset dialog's "start again" hands
 * over to [reset]. The answers are the effects PasswordEnterEffectHandler plays; one request at a
 * time.
 */
internal class PasswordEnterStore(
    private val client: LoginApiClient,
    private val recovery: PasswordRecoveryClient,
    private val scope: CoroutineScope,
    private val reset: () -> Unit,
) {
    private val state = MutableStateFlow(PasswordContent(isProgress = false, password = "", error = null))
    // A channel keeps an effect until the route's collector takes it (it restarts on recomposition).
    private val effectChannel = Channel<PasswordEnterEffect>(Channel.BUFFERED)
    val states: Flow<PasswordContent> = state
    val effects: Flow<PasswordEnterEffect> = effectChannel.receiveAsFlow()
    val exceptions = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    private lateinit var route: PasswordEnter

    fun start(route: PasswordEnter) {
        this.route = route
    }

    fun passwordChanged(password: String) {
        state.value = state.value.copy(password = password, error = null)
    }

    fun submitPassword(password: String, route: PasswordEnter) =
        proceed(keep = "") { loginWithRetry(client, route.processId, password) }

    fun forgotPassword() = proceed(keep = state.value.password) { recovery.start(route.processId) }

    fun resetProcess() = reset()

    /** [keep] is the password the step shows again when [step] fails. */
    private fun proceed(keep: String, step: suspend () -> Result<AuthProcess>) {
        if (state.value.isProgress) return
        state.value = state.value.copy(isProgress = true)
        scope.launch {
            step().fold(
                onSuccess = { effectChannel.send(ShowNextStep(it)) },
                onFailure = { throwable ->
                    val failure = throwable as? Failure ?: return@fold run { state.value = state.value.copy(isProgress = false); exceptions.emit(throwable) }
                    state.value = PasswordContent(isProgress = false, password = keep, error = failure as? FeatureFailure)
                    when ((failure as? FeatureFailure)?.error) {
                        // The form words these two under the field.
                        is ErrorInvalidPassword, is ErrorInvalidPasswordOrAccount -> Unit
                        RegistrationProcessError.ProcessExpired -> effectChannel.send(PasswordEnterEffect.ShowLoading)
                        ErrorContactTechnicalSupport -> effectChannel.send(PasswordEnterEffect.ShowSupport)
                        else -> effectChannel.send(ShowFailure(failure))
                    }
                },
            )
        }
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
