package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import actions.ActionSink
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmActionMapper
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.ExpiredEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordFormState
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.ShowError
import ru.evtatia.sdk.auth.password.create.ShowFailure
import ru.evtatia.sdk.auth.password.create.ShowNextStep
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep
import ru.evtatia.sdk.auth.password.create.Submit
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateReducer
import ru.evtatia.sdk.auth.router.PasswordCreate
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The new-password step of a recovery or a registration on the step's reducer
 * ([PasswordCreateReducer]): the password is typed twice, the rule rows follow it as it is
 * typed, the button checks it before anything is sent ([interactor], the step's interactor
 * CreatePasswordInteractor); the server's refusal (its own
 * rule text, a failure) shows under the fields, the next step goes to [onSubmitted]. [route]
 * gives the process type, id and expiry that the check before sending reads and the send carries. The step's start
 * runs the first commit's start lambda (PasswordCreateRouteSuspend: its screen analytics); the eye on the first
 * field shows the password and the button checks it through the first commit's click lambda
 * (PasswordCreateNavigation kind 0: DisplayPassword; kind 1: ValidateBeforeSubmit).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T> NewPasswordScreen(
    interactor: PasswordRecoveryFlow,
    onSubmitted: (T) -> Unit,
    errors: ErrorMessageResolver,
    route: PasswordCreate,
) {
    val scope = rememberCoroutineScope()
    var message by remember { mutableStateOf<String?>(null) }
    val next by rememberUpdatedState(onSubmitted)
    val viewModel = remember {
        val reducer = PasswordCreateReducer(
            interactor = interactor,
            effects = { effect: PasswordCreateEffect ->
                when (effect) {
                    is ShowNextStep -> next(effect.process as T)
                    is ShowRegistrationNextStep -> next(effect.process as T)
                    is ShowError -> message = errors.getProcessErrorMessage(effect.error)
                    is ShowFailure -> message = errors.getFailureMessage(effect.failure)
                    is ExpiredEvent -> message = errors.getProcessErrorMessage(RegistrationProcessError.ProcessExpired)
                    else -> Unit
                }
            },
        )
        RuntimeViewModel<PasswordFormState, PasswordCreateAction, PasswordCreateEffect>(
            ReducerResult(emptyList(), Content()),
            reducer,
            scope,
        )
    }
    var shown by remember { mutableStateOf(false) }
    val state by viewModel.state.collectAsState()
    val form = state as? Content
    val progress = state as? Progress
    val first = form?.firstPassword ?: progress?.firstPassword.orEmpty()
    val second = form?.secondPassword ?: progress?.secondPassword.orEmpty()
    val rules = PasswordCreateReducer.validationOf(first)
    // The two fields' callbacks are the first commit's merged action mapper (kinds 5 and 6).
    val sink = remember(viewModel) {
        object : ActionSink {
            override fun dispatch(action: Any) = viewModel.send(action as PasswordCreateAction)
        }
    }
    val onFirstPassword = remember(sink) { EmailConfirmActionMapper(sink, 5) }
    val onSecondPassword = remember(sink) { EmailConfirmActionMapper(sink, 6) }
    LaunchedEffect(Unit, block = PasswordCreateRouteSuspend(sink, route, null) as suspend CoroutineScope.() -> Unit)

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_password_create_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = first,
            onValueChange = { message = null; onFirstPassword(it) },
            enabled = form != null,
            isError = form?.isValidFirstPassword == false,
            visualTransformation = if (shown) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconButton(
                    onClick = { shown = true; PasswordCreateNavigation(sink, route, 0).invoke() },
                    modifier = Modifier.testTag("PasswordCreate.show"),
                ) { Icon(Icons.Filled.Visibility, contentDescription = null) }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.password"),
        )
        if (form?.isValidFirstPassword == false) {
            Text(stringResource(R.string.auth_password_create_first_password_error), color = MaterialTheme.colorScheme.error)
        }
        RuleRow(stringResource(R.string.auth_password_create_validation_symbols_count), rules.isValidLength, "PasswordCreateScreen.validateLengthView")
        RuleRow(stringResource(R.string.auth_password_create_validation_letters), rules.isValidLetters, "PasswordCreateScreen.validateCaseView")
        RuleRow(stringResource(R.string.auth_password_create_validation_numbers), rules.isValidNumbersContains, "PasswordCreateScreen.validateNumbersView")
        OutlinedTextField(
            value = second,
            onValueChange = { message = null; onSecondPassword(it) },
            enabled = form != null,
            isError = form?.isValidSecondPassword == false,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.repeat"),
        )
        if (form?.isValidSecondPassword == false) {
            Text(
                stringResource(
                    if (second.isEmpty()) R.string.auth_password_create_second_password_empty_error
                    else R.string.auth_password_create_mismatch
                ),
                color = MaterialTheme.colorScheme.error,
            )
        }
        message?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("PasswordCreate.error")) }
        Button(
            onClick = {
                message = null
                PasswordCreateNavigation(sink, route, 1).invoke()
            },
            enabled = form != null,
            modifier = Modifier.fillMaxWidth().testTag("PasswordCreate.submit"),
        ) { Text(stringResource(R.string.auth_password_create_action_text)) }
    }
}

/** One password rule, green once the typed password meets it. */
@Composable
private fun RuleRow(text: String, isValid: Boolean, tag: String) {
    Text(
        text,
        color = if (isValid) Color(0xFF2E7D32) else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.testTag(tag),
    )
}
