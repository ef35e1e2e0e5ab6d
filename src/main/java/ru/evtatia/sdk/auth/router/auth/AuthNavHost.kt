package ru.evtatia.sdk.auth.router.auth

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.password.create.presentation.NewPasswordScreen
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.email.enter.presentation.RegistrationEmailEnterScreen
import ru.evtatia.sdk.auth.password.finish.PasswordFinishScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.LoginCodeConfirmScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneCodeConfirmScreen
import ru.evtatia.sdk.auth.phone.enter.presentation.RegistrationPhoneEnterScreen
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.email.confirm.presentation.LoginEmailConfirmScreen
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessRoute
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreen
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen
import ru.evtatia.sdk.auth.password.enter.presentation.LoginPasswordEnterScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.LoginPhoneConfirmScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.PasswordCreate
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.select.presentation.LoginSelectAccountScreen
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Draws the router's top route with its screen; Back goes to the previous route (or ends the
 * flow from the first). Each route gets fresh screen state ([key]), so returning to a step
 * starts it over, as a re-entered destination does.
 */
@Composable
internal fun AuthNavHost(
    router: AuthRouter,
    client: LoginApiClient,
    recovery: PasswordRecoveryClient,
    registration: RegistrationClient,
    accountApi: AccountApi,
    config: Config,
    resultData: ResultData,
    errors: ErrorMessageResolver,
) {
    BackHandler { router.back() }
    MaterialTheme {
        Surface {
            val route = router.current
            key(route) {
                when (route) {
                    is AuthRoute.AuthLoading ->
                        AuthLoadingScreen(route, client, registration, config, resultData, router, errors)
                    is AuthRoute.LoginEnter -> LoginEnterScreen(route, client, config, resultData, router, errors)
                    is AuthRoute.PhoneConfirm -> if (route.processType == ProcessType.PASSWORD_RECOVERY) {
                        PhoneCodeConfirmScreen(
                            route = route,
                            productType = config.productType,
                            confirm = { code -> recovery.confirmPhone(route.processId, code) },
                            resend = { recovery.resend(route.processId) },
                            onConfirmed = { router.showNextStep(it, route) },
                            onBack = router::back,
                            errors = errors,
                        )
                    } else {
                        LoginPhoneConfirmScreen(route, client, config, router, errors)
                    }
                    is PasswordEnter -> LoginPasswordEnterScreen(route, client, recovery, config, resultData, router, errors)
                    is AuthRoute.EmailConfirm -> if (route.processType == ProcessType.PASSWORD_RECOVERY) {
                        LoginCodeConfirmScreen(
                            title = stringResource(R.string.auth_email_confirm_title),
                            description = stringResource(R.string.auth_email_confirm_description, route.email),
                            secretLength = route.secretLength,
                            confirm = { code -> recovery.confirmEmail(route.processId, code) },
                            resend = { recovery.resend(route.processId) },
                            onConfirmed = { router.showNextStep(it, route) },
                            errors = errors,
                        )
                    } else {
                        LoginEmailConfirmScreen(route, client, resultData, router, errors)
                    }
                    is PasswordCreate -> if (route.processType == ProcessType.REGISTRATION) {
                        NewPasswordScreen({ registration.setPassword(route.processId, it) }, { router.showRegistration(it, route) }, errors)
                    } else {
                        NewPasswordScreen({ recovery.setPassword(route.processId, it) }, { router.showNextStep(it, route) }, errors)
                    }
                    is AuthRoute.EmailEnter -> RegistrationEmailEnterScreen(route, registration, config, router, errors)
                    is AuthRoute.PhoneEnter -> RegistrationPhoneEnterScreen(route, registration, config, resultData, router, errors)
                    is AuthRoute.PasswordFinish -> PasswordFinishScreen(route, router)
                    is AuthRoute.SelectAccount -> LoginSelectAccountScreen(route, client, config, router, errors)
                    is AuthRoute.AuthFinishingSuccess -> FinishingSuccessRoute(route, client, registration, accountApi, router, errors)
                    else -> throw IllegalStateException("no screen for route $route")
                }
            }
        }
    }
}
