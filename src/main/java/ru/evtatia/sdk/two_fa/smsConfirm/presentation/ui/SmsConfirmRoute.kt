package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import ru.evtatia.sdk.two_fa.api.model.SessionSmsApi
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The code step of a two-factor process on [type] (SMS, or e-mail when the process offers no
 * SMS): it starts the session (the code is sent), then checks the code once it has the session's
 * length. A right code ends the step with the server's token; a wrong one shows the attempts
 * left and empties the field; a session that cannot start offers a retry.
 */
@Composable
internal fun SmsConfirmRoute(
    processId: String,
    type: SessionType,
    repository: TwoFaSessionRepository,
    onSuccess: (token: String) -> Unit,
) {
    var attempt by remember { mutableIntStateOf(0) }
    var session by remember { mutableStateOf<Any?>(null) }
    var failure by remember { mutableStateOf<ProcessFailure?>(null) }
    var code by remember { mutableStateOf("") }
    var checking by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(attempt) {
        failure = null
        repository.loadSession(processId, type).fold(
            onSuccess = { session = it },
            onFailure = { failure = it as ProcessFailure },
        )
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val current = session
        val codeLength = (current as? SessionSmsApi)?.codeLength ?: (current as? SessionEmail)?.codeLength
        when {
            current == null && failure != null -> {
                Text(stringResource(R.string.two_fa_error), modifier = Modifier.testTag("TwoFa.sessionError"))
                Button(onClick = { attempt++ }) { Text(stringResource(R.string.two_fa_retry)) }
            }
            current == null || codeLength == null -> CircularProgressIndicator()
            else -> {
                Text(stringResource(R.string.two_fa_sms_confirm_title), style = MaterialTheme.typography.headlineSmall)
                val destination = (current as? SessionSmsApi)?.phone ?: (current as SessionEmail).email
                Text(stringResource(R.string.two_fa_sms_confirm_description, destination))
                OutlinedTextField(
                    value = code,
                    onValueChange = { input ->
                        code = input.filter(Char::isDigit).take(codeLength)
                        failure = null
                        if (code.length == codeLength) {
                            checking = true
                            val entered = code
                            scope.launch {
                                repository.loadAuthToken(processId, entered).fold(
                                    onSuccess = onSuccess,
                                    onFailure = { failure = it as ProcessFailure; code = "" },
                                )
                                checking = false
                            }
                        }
                    },
                    enabled = !checking,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("TwoFa.codeInput"),
                )
                when (val error = failure) {
                    is WrongCodeException -> Text(
                        stringResource(R.string.two_fa_wrong_code, error.attemptsLeft),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.testTag("TwoFa.codeError"),
                    )
                    null -> Unit
                    else -> Text(
                        stringResource(R.string.two_fa_error),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.testTag("TwoFa.codeError"),
                    )
                }
            }
        }
    }
}
