package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import ru.evtatia.sdk.auth.api.model.ErrorCodeExpired
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.ConfirmCodeSent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmContent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneFail
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ConfirmProgress
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmReducer
import ru.evtatia.sdk.march.RuntimeScope
import ru.evtatia.sdk.march.createStore
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmFlow
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import app.listener.ServerTimeRepository
import handlers.EffectFunction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The login's SMS-code step. The code is sent as soon as it has [AuthRoute.PhoneConfirm.secretLength]
 * digits; a right code moves the process on, a wrong one empties the field and shows why (the
 * attempts left, an expired code). "Send again" asks for a new SMS.
 */
@Composable
internal fun LoginPhoneConfirmScreen(
    route: AuthRoute.PhoneConfirm,
    client: LoginApiClient,
    recovery: PasswordRecoveryClient,
    config: Config,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) = PhoneCodeConfirmScreen(
    route = route,
    recovery = recovery,
    productType = config.productType,
    confirm = { code -> confirmPhone(client, route.processId, code) },
    resend = { resendCode(client, route.processId) },
    onConfirmed = { process -> router.showNextStep(process, route) },
    onBack = router::back,
    errors = errors,
)

/**
 * An SMS-code step (the login's and the recovery's) drawn by the SDK's PhoneConfirmScreen on the
 * step's reducer ([PhoneConfirmReducer]) in a march store: the screen's actions go to the store
 * ([ConfirmActionLambda] and the field dispatch them) and reach the reducer as the state handler's
 * answers; [confirm] and [resend] are the step's interactor calls ([PhoneConfirmFlow]). The code goes out as soon as it has its length; a wrong
 * one empties the field and shows why under it, a failure with no answer shows as a notice. The
 * resend (the screen's [ConfirmActionLambda]) waits for the route's next-resend time, and then for
 * the one each new code brings: a new code keeps the user on this screen.
 */
@Composable
internal fun PhoneCodeConfirmScreen(
    route: AuthRoute.PhoneConfirm,
    recovery: PasswordRecoveryClient,
    productType: Config.ProductType,
    confirm: suspend (code: String) -> Result<AuthProcess>,
    resend: suspend () -> Result<AuthProcess>,
    onConfirmed: (AuthProcess) -> Unit,
    onBack: () -> Unit,
    errors: ErrorMessageResolver,
) {
    var nextAvailableFrom by remember { mutableStateOf(route.nextResendFrom.value) }
    var expired by remember { mutableStateOf<String?>(null) }
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val scope = rememberCoroutineScope()
    val next by rememberUpdatedState(onConfirmed)
    val viewModel = remember {
        val flow = PhoneConfirmFlow(
            recovery,
            ServerTimeRepository(),
            confirm = { code -> confirm(code.value).toConfirmAction() },
            resend = { resend().toConfirmAction() },
            // The forgot button is drawn for the change processes only, which this screen does not run.
            forgot = { TechnicalError(TechnicalFailure()) },
        )
        // One reducer for the store's first state and its logic, over the store's state handler.
        var built: PhoneConfirmReducer? = null
        val reducer = { scope: RuntimeScope<ConfirmState, PhoneConfirmAction, PhoneConfirmEvent> -> built ?: PhoneConfirmReducer(
            flow,
            @Suppress("UNCHECKED_CAST") (scope.stateHandler as EffectFunction),
            effects = { event ->
                when (event) {
                    is ShowNextStep -> when (val process = event.process) {
                        // A new code for the same step: only its resend time changes.
                        is LoginProcessConfirmPhone -> nextAvailableFrom = process.nextResendFrom
                        is PasswordRecoveryProcessConfirmPhone -> nextAvailableFrom = process.nextResendFrom
                        else -> next(process)
                    }
                    is ShowFailure -> notices.emit(Notice(errors.getFailureMessage(event.failure)))
                    is ConfirmCodeSent -> expired = errors.getFailureMessage(FeatureFailure(ErrorCodeExpired))
                    else -> Unit
                }
            },
        ).also { built = it } }
        createStore<ConfirmState, PhoneConfirmAction, PhoneConfirmEvent>(
            "PhoneConfirm",
            initial = { scope -> reducer(scope).start(ConfirmContent(isEnabledRetryAction = true)) },
            logic = reducer,
            scope = scope,
        )
    }
    val state by viewModel.state.collectAsState()
    val content = PhoneConfirmContent(
        confirmCode = (state as? ConfirmContent)?.confirmCode ?: (state as ConfirmProgress).confirmCode,
        phone = route.phone,
        codeLength = route.secretLength,
        nextAvailableFrom = nextAvailableFrom,
        isProgress = state is ConfirmProgress,
        failure = (state as? ConfirmContent)?.error?.let(errors::getFailureMessage) ?: expired,
    )

    PhoneConfirmScreen(
        state = content,
        notices = notices,
        processType = route.processType,
        productType = productType,
        onBack = onBack,
        onReload = { ConfirmActionLambda(viewModel, route, 0).invoke() },
        onValueChange = { code ->
            expired = null
            viewModel.dispatch(CodeChanged(code, route.secretLength, route.expireAt.value, route.processId, route.processType))
        },
        // The confirmation help has no screen in the build; the bar shows no help action yet.
        onHelpClick = {},
        onForgot = { ConfirmActionLambda(viewModel, route, 1).invoke() },
    )
}

/**
 * A step's answer as the reducer's action: the next process, a refusal of the code (the server's
 * error body, FeatureFailure), or a failure with no answer.
 */
private fun Result<AuthProcess>.toConfirmAction(): PhoneConfirmAction = fold(
    onSuccess = { ConfirmPhoneSuccess(it) },
    onFailure = { failure ->
        if (failure is FeatureFailure) ConfirmPhoneFail(failure) else TechnicalError(failure as Failure)
    },
)

/** The code step's next process, or the Failure (a business error becomes FeatureFailure). */
internal suspend fun confirmPhone(client: LoginApiClient, processId: String, code: String): Result<LoginProcess> =
    client.confirmLoginPhone(processId, LoginConfirmPhoneRequest(code)).mapCatching { response ->
        when (response) {
            is LoginConfirmPhoneResponse.Success -> response.process
            is LoginConfirmPhoneResponse.Error -> throw response.error.toFailure()
        }
    }

/** A new SMS for the process; the failure says why none was sent (too early, expired...). */
internal suspend fun resendCode(client: LoginApiClient, processId: String): Result<LoginProcess> =
    client.resendPhoneCode(processId).mapCatching { response ->
        when (response) {
            is LoginConfirmPhoneResendResponse.Success -> response.process
            is LoginConfirmPhoneResendResponse.Error -> throw response.error.toFailure()
        }
    }
