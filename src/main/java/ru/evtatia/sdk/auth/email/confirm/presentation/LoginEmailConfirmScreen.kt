package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import app.listener.ServerTimeRepository
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeResult
import ru.evtatia.sdk.auth.email.confirm.CodeResultInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.CodeResultValid
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.confirm.Retry
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The login's and the password recovery's e-mail code step on the step's reducer ([EmailConfirmReducer]) over the
 * step's [interactor] ([EmailCodeCommands]): the code goes out
 * once it has the route's length and the process has not expired; a right code moves the process
 * on, a wrong one shows why under the field; the step's effects go through its handler
 * ([handleEmailConfirmEffect]: the next step, a failure as a notice, the wait after a too-early
 * resend). "Send again" asks for a new e-mail code and keeps the user here. Drawn by the SDK's
 * [EmailConfirmScreen].
 */
@Composable
internal fun LoginEmailConfirmScreen(
    route: AuthRoute.EmailConfirm,
    interactor: PasswordRecoveryFlow,
    config: Config,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val waitConfirm = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val processDialog = remember { mutableStateOf(false) }
    var nextAvailableFrom by remember { mutableStateOf(route.nextResendFrom.value) }
    val scope = rememberCoroutineScope()
    val viewModel = remember {
        val reducer = EmailConfirmReducer(
            processType = route.processType,
            processId = route.processId,
            expireAt = route.expireAt.value,
            interactor = interactor,
            effects = { effect: ConfirmEffect ->
                // A new code for the same step keeps the user here (only its resend time changes);
                // the rest is the step's own handler.
                when (val process = (effect as? ShowNextStep)?.process) {
                    is LoginProcessConfirmEmail -> nextAvailableFrom = process.nextResendFrom
                    is PasswordRecoveryProcessConfirmEmail -> nextAvailableFrom = process.nextResendFrom
                    else -> handleEmailConfirmEffect(effect, notices, errors, resultData, router, route, {}, waitConfirm, processDialog)
                }
            },
        )
        RuntimeViewModel<CodeResult, ConfirmAction, ConfirmEffect>(
            ReducerResult(emptyList(), CodeResultInvalid(offersIsChecked = false, secretLength = route.secretLength)),
            reducer,
            scope,
        )
    }
    val state by viewModel.state.collectAsState()
    val code = when (val current = state) {
        is CodeResultValid -> current.code
        is CodeResultInvalid -> current.code
        is CodeResultProgress -> current.code
    }
    val content = EmailConfirmContent(
        confirmCode = code,
        email = route.email,
        nextAvailableFrom = nextAvailableFrom,
        isConfirmEnabled = state is CodeResultValid,
        isProgress = state is CodeResultProgress,
        offersIsChecked = (state as? CodeResultValid)?.offersIsChecked ?: (state as? CodeResultInvalid)?.offersIsChecked ?: false,
        failure = (state as? CodeResultInvalid)?.error?.let { errors.getFailureMessage(FeatureFailure(it)) }
            ?: waitConfirm.value?.let { errors.getFailureMessage(FeatureFailure(ErrorTooFrequentlyResend(it.estimation))) },
    )

    EmailConfirmScreen(
        state = content,
        notices = notices,
        showForgotLink = false,
        config = config.remoteConfig,
        processType = route.processType,
        productType = config.productType,
        onAnotherEmail = router::back,
        onCodeChanged = { typed ->
            waitConfirm.value = null
            viewModel.send(CodeChanged(typed, route.secretLength))
        },
        onOffersChecked = { viewModel.send(OffersChecked(it)) },
        onReload = { viewModel.send(Retry(route.processType, route.processId)) },
        onConfirm = { viewModel.send(CheckExpiration(route.processType, route.processId, route.expireAt.value)) },
        // The login's e-mail step has no help screen in the build; its bar's help does nothing yet.
        onHelp = {},
        onForgot = {},
        onBack = router::back,
    )
}

/**
 * The e-mail code step's interactor: the PasswordRecoveryFlow that the step's commands (ConfirmLambda,
 * EmailConfirmSubmitContinuation) call, as kotlin/jvm/internal/D_2.java:200 hands it to them; its own class
 * stands in no file. The recovery's code goes through the flow's e-mail variant (submitWithRetry,
 * resendConfirmation), the login's through its [login] client. The steps here offer no "forgot"
 * (the change processes do), so confirmEmailCode stays the base's.
 */
internal class EmailCodeCommands(
    recovery: PasswordRecoveryClient,
    private val login: LoginApiClient?,
) : PasswordRecoveryFlow(recovery, ServerTimeRepository(), 0) {

    /** The code check ([code] is what the submit command hands on). */
    override suspend fun requestEmailConfirmation(code: String, action: Submit): Any =
        if (login == null) submitWithRetry(code, action.processId)
        else confirmEmail(login, action.processId, code).toConfirmAction()

    /** "Send again" (the shrunk name of the command's resend call). */
    override suspend fun confirmPhoneCode(action: Retry): Any =
        if (login == null) resendConfirmation(action.processId)
        else resendEmailCode(login, action.processId).toConfirmAction()
}

/** A step's answer as the reducer's action: the next process, a refusal of the code, or a failure with no answer. */
private fun Result<AuthProcess>.toConfirmAction(): ConfirmAction = fold(
    onSuccess = { ConfirmEmailSuccess(it) },
    onFailure = { failure ->
        if (failure is FeatureFailure) ConfirmEmailFail(failure.error) else ConfirmEmailTechnicalError(failure as Failure)
    },
)

internal suspend fun confirmEmail(client: LoginApiClient, processId: String, code: String): Result<LoginProcess> =
    client.confirmLoginEmail(processId, LoginConfirmEmailRequest(code)).mapCatching { response ->
        when (response) {
            is LoginConfirmEmailResponse.Success -> response.process
            is LoginConfirmEmailResponse.Error -> throw response.error.toFailure()
        }
    }

internal suspend fun resendEmailCode(client: LoginApiClient, processId: String): Result<LoginProcess> =
    client.resendEmailCode(processId).mapCatching { response ->
        when (response) {
            is LoginConfirmEmailResendResponse.Success -> response.process
            is LoginConfirmEmailResendResponse.Error -> throw response.error.toFailure()
        }
    }
