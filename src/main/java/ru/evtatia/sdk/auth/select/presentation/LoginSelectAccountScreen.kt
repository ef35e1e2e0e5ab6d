package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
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
 * continues the process with its uid. The products each account is used in show under its title.
 */
@Composable
internal fun LoginSelectAccountScreen(
    route: AuthRoute.SelectAccount,
    client: LoginApiClient,
    router: AuthRouter,
    errors: ErrorMessageResolver,
) {
    var busy by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<Failure?>(null) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_select_account_title), style = MaterialTheme.typography.headlineSmall)
        route.accounts.forEach { account ->
            Column(
                modifier = Modifier.fillMaxWidth().testTag("SelectAccount.${account.uid}").clickable(enabled = !busy) {
                    busy = true
                    scope.launch {
                        chooseAccount(client, route.processId, account.uid).fold(
                            onSuccess = { router.showNextStep(it, route) },
                            onFailure = { failure = it as Failure },
                        )
                        busy = false
                    }
                },
            ) {
                Text(account.title, style = MaterialTheme.typography.titleMedium)
                if (account.services.isNotEmpty()) Text(account.services.joinToString(", "))
            }
        }
        failure?.let { Text(errors.getFailureMessage(it), color = MaterialTheme.colorScheme.error) }
    }
}

internal suspend fun chooseAccount(client: LoginApiClient, processId: String, uid: String): Result<LoginProcess> =
    client.chooseLoginAccount(processId, LoginChooseAccountRequest(uid)).mapCatching { response ->
        when (response) {
            is LoginChooseAccountResponse.Success -> response.process
            is LoginChooseAccountResponse.Error -> throw response.error.toFailure()
        }
    }
