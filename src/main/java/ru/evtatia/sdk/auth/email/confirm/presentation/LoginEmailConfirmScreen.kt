package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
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
import ru.evtatia.sdk.auth.email.confirm.Retry
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The login's e-mail code step on the step's reducer ([EmailConfirmReducer]): the code goes out
 * once it has the route's length and the process has not expired; a right code moves the process
 * on, a wrong one empties the field and shows why under it; the step's effects go through its
 * handler ([handleEmailConfirmEffect]: the next step, a failure as a notice under the field, the
 * wait after a too-early resend). "Send again" asks for a new e-mail code and keeps the user here.
 */
@Composable
internal fun LoginEmailConfirmScreen(
    route: AuthRoute.EmailConfirm,
    client: LoginApiClient,
    resultData: ResultData,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var notice by remember { mutableStateOf<String?>(null) }
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val waitConfirm = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val processDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(notices) { notices.collect { notice = it.message } }
    val viewModel = remember {
        val reducer = EmailConfirmReducer(
            processType = route.processType,
            processId = route.processId,
            expireAt = route.expireAt.value,
            confirm = { code, _ -> confirmEmail(client, route.processId, code).toConfirmAction() },
            resend = { resendEmailCode(client, route.processId).toConfirmAction() },
            // The login's e-mail step offers no "forgot" (the change processes do).
            forgot = { ConfirmEmailTechnicalError(TechnicalFailure()) },
            serverTime = { OffsetDateTime.now() },
            effects = { effect: ConfirmEffect ->
                // A new code for the same step keeps the user here; the rest is the step's own handler.
                if (effect !is ShowNextStep || effect.process !is LoginProcessConfirmEmail) {
                    handleEmailConfirmEffect(effect, notices, errors, resultData, router, route, {}, waitConfirm, processDialog)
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

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_email_confirm_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.auth_email_confirm_description, route.email))
        when (val current = state) {
            is CodeResultProgress -> CircularProgressIndicator()
            else -> {
                val code = (current as? CodeResultInvalid)?.code ?: (current as CodeResultValid).code
                OutlinedTextField(
                    value = code,
                    onValueChange = { typed ->
                        notice = null
                        waitConfirm.value = null
                        viewModel.send(CodeChanged(typed.filter(Char::isDigit).take(route.secretLength), route.secretLength))
                    },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("PhoneConfirmTestTags.smsCodeInput"),
                )
                val failure = (current as? CodeResultInvalid)?.error?.let { errors.getFailureMessage(FeatureFailure(it)) }
                    ?: notice
                    ?: waitConfirm.value?.let { errors.getFailureMessage(FeatureFailure(ErrorTooFrequentlyResend(it.estimation))) }
                failure?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.testTag("PhoneConfirmTestTags.codeErrorText"),
                    )
                }
                TextButton(
                    onClick = { viewModel.send(Retry(route.processType, route.processId)) },
                    modifier = Modifier.testTag("PhoneConfirmTestTags.resendSmsButton"),
                ) { Text(stringResource(R.string.auth_phone_confirm_retry_action_text)) }
            }
        }
    }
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
