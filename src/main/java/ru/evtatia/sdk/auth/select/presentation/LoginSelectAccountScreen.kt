package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The login's choose-account step: the phone or e-mail belongs to several accounts; a tap on one
 * continues the process with its uid. The list itself is the SDK's SelectAccountScreen; a failed
 * choice shows as a notice and leaves the list as it was, so another account can be tried.
 */
@Composable
internal fun LoginSelectAccountScreen(
    route: AuthRoute.SelectAccount,
    client: LoginApiClient,
    config: Config,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var busy by remember { mutableStateOf(false) }
    val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 1) }
    val scope = rememberCoroutineScope()

    SelectAccountScreen(
        state = SelectAccountState(isProgress = busy),
        notices = notices,
        processType = route.processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = route.accounts,
        showServices = config.showServices,
        // A login offers only the accounts there are; the create row is for registrations.
        createAccountEnabled = false,
        onBack = router::back,
        onCreateAccount = {},
        onSelectAccount = { account ->
            if (!busy) {
                busy = true
                scope.launch {
                    chooseAccount(client, route.processId, account.uid).fold(
                        onSuccess = { router.showNextStep(it, route) },
                        onFailure = { notices.emit(Notice(errors.getFailureMessage(it as Failure))) },
                    )
                    busy = false
                }
            }
        },
    )
}

internal suspend fun chooseAccount(client: LoginApiClient, processId: String, uid: String): Result<LoginProcess> =
    client.chooseLoginAccount(processId, LoginChooseAccountRequest(uid)).mapCatching { response ->
        when (response) {
            is LoginChooseAccountResponse.Success -> response.process
            is LoginChooseAccountResponse.Error -> throw response.error.toFailure()
        }
    }
