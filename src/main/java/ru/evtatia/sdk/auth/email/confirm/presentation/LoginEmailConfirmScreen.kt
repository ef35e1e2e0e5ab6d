package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.phone.confirm.presentation.LoginCodeConfirmScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/** The login's e-mail code step: the SMS step's screen with the e-mail texts and calls. */
@Composable
internal fun LoginEmailConfirmScreen(
    route: AuthRoute.EmailConfirm,
    client: LoginApiClient,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) = LoginCodeConfirmScreen(
    title = stringResource(R.string.auth_email_confirm_title),
    description = stringResource(R.string.auth_email_confirm_description, route.email),
    secretLength = route.secretLength,
    confirm = { code -> confirmEmail(client, route.processId, code) },
    resend = { resendEmailCode(client, route.processId) },
    onConfirmed = { process -> router.showNextStep(process, route) },
    errors = errors,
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
