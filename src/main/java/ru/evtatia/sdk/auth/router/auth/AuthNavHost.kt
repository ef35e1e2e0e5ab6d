package ru.evtatia.sdk.auth.router.auth

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.password.create.impl.CreatePasswordInteractor
import ru.evtatia.sdk.auth.password.create.presentation.NewPasswordScreen
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterStore
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterRoute
import ru.evtatia.sdk.auth.password.finish.PasswordFinishScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneCodeConfirmScreen
import ru.evtatia.sdk.auth.phone.enter.presentation.RegistrationPhoneEnterScreen
import ru.evtatia.sdk.auth.email.confirm.presentation.LoginEmailConfirmScreen
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailCodeCommands
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessRoute
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreen
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterStore
import ru.evtatia.sdk.auth.password.enter.presentation.Content as PasswordEnterRoute
import ru.evtatia.sdk.auth.phone.confirm.presentation.LoginPhoneConfirmScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.PasswordCreate
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreen
import ru.evtatia.sdk.auth.select.presentation.SelectViewModel
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Draws the router's top route with its screen; Back goes to the previous route (or ends the
 * flow from the first). Each route gets fresh screen state ([key]), so returning to a step
 * starts it over, as a re-entered destination does. The new-password step sends through
 * [passwordCommands], the step's interactor for the registration, the recovery and the enrollment.
 */
@Composable
internal fun AuthNavHost(
    router: AuthRouter,
    client: LoginApiClient,
    recovery: PasswordRecoveryClient,
    registration: RegistrationClient,
    accountApi: AccountApi,
    passwordCommands: CreatePasswordInteractor,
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
                            recovery = recovery,
                            productType = config.productType,
                            confirm = { code -> recovery.confirmPhone(route.processId, code) },
                            resend = { recovery.resend(route.processId) },
                            onConfirmed = { router.showNextStep(it, route) },
                            onBack = router::back,
                            errors = errors,
                        )
                    } else {
                        LoginPhoneConfirmScreen(route, client, recovery, config, router, errors)
                    }
                    is PasswordEnter -> {
                        val scope = rememberCoroutineScope()
                        val store = remember { PasswordEnterStore(client, recovery, scope, router::resetProcess) }
                        PasswordEnterRoute(store, route, config, resultData.forceLogin, errors, router)
                    }
                    is AuthRoute.EmailConfirm -> {
                        val login = client.takeUnless { route.processType == ProcessType.PASSWORD_RECOVERY }
                        val commands = remember { EmailCodeCommands(recovery, login) }
                        LoginEmailConfirmScreen(route, commands, config, resultData, router, errors)
                    }
                    is PasswordCreate -> if (route.processType == ProcessType.REGISTRATION) {
                        NewPasswordScreen<RegistrationProcess>(passwordCommands, { router.showRegistration(it, route) }, errors, route)
                    } else {
                        NewPasswordScreen<AuthProcess>(passwordCommands, { router.showNextStep(it, route) }, errors, route)
                    }
                    is AuthRoute.EmailEnter -> {
                        val scope = rememberCoroutineScope()
                        val sink = remember { EmailEnterStore(registration, scope, config.prefilledData?.email) }
                        EmailEnterRoute(sink, route, config, config.remoteConfig ?: RemoteConfig(), errors, router)
                    }
                    is AuthRoute.PhoneEnter -> RegistrationPhoneEnterScreen(route, registration, config, resultData, router, errors)
                    is AuthRoute.PasswordFinish -> PasswordFinishScreen(route, router)
                    is AuthRoute.SelectAccount -> {
                        val scope = rememberCoroutineScope()
                        SelectAccountScreen(remember { SelectViewModel(client, scope) }, route, config, errors, router)
                    }
                    is AuthRoute.AuthFinishingSuccess -> FinishingSuccessRoute(route, client, registration, accountApi, router, errors)
                    else -> throw IllegalStateException("no screen for route $route")
                }
            }
        }
    }
}
