package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The new-password step of a recovery or a registration: the password is typed twice and sent
 * ([submit]) once both match; the server's rules (PasswordRequirementsViolated) come back as its
 * own text under the fields, the next step goes to [onSubmitted].
 */
@Composable
internal fun <T> NewPasswordScreen(
    submit: suspend (password: String) -> Result<T>,
    onSubmitted: (T) -> Unit,
    errors: ErrorMessageResolver,
) {
    var password by remember { mutableStateOf("") }
    var repeated by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<Failure?>(null) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_password_create_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = password,
            onValueChange = { password = it; failure = null },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.password"),
        )
        OutlinedTextField(
            value = repeated,
            onValueChange = { repeated = it; failure = null },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.repeat"),
        )
        if (repeated.isNotEmpty() && repeated != password) {
            Text(stringResource(R.string.auth_password_create_mismatch), color = MaterialTheme.colorScheme.error)
        }
        failure?.let { Text(errors.getFailureMessage(it), color = MaterialTheme.colorScheme.error) }
        Button(
            onClick = {
                busy = true
                scope.launch {
                    submit(password).fold(
                        onSuccess = onSubmitted,
                        onFailure = { failure = it as Failure },
                    )
                    busy = false
                }
            },
            enabled = !busy && password.isNotEmpty() && password == repeated,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.submit"),
        ) { Text(stringResource(R.string.auth_login_enter_continue)) }
    }
}
