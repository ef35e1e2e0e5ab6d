package ru.evtatia.sdk.auth.router.auth

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessRoute
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreen
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.LoginPhoneConfirmScreen
import ru.evtatia.sdk.auth.router.AuthRoute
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
                        AuthLoadingScreen(route, client, resultData, router, errors)
                    is AuthRoute.LoginEnter -> LoginEnterScreen(route, client, resultData, router, errors)
                    is AuthRoute.PhoneConfirm -> LoginPhoneConfirmScreen(route, client, router, errors)
                    is AuthRoute.AuthFinishingSuccess -> FinishingSuccessRoute(route, client, accountApi, router, errors)
                    else -> throw IllegalStateException("no screen for route $route")
                }
            }
        }
    }
}
