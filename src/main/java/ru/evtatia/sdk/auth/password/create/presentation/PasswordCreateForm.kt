/*
 * Builds the content of the password-creation screen as a lambda that takes scaffold padding: a
 * scrollable area with the first password field, a generate button, validation messages, the
 * repeat field and a progress spinner, with PasswordCreateBody below it. The MutableState holders
 * are owned by the caller; each field writes its own holder first and then calls the matching
 * callback, and GeneratePasswordAction writes into the same holders. While state.isProgress is
 * true, both fields and the generate button are disabled.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.PasswordField
import ru.evtatia.sdk.auth.ui.compose.authColors
import ru.evtatia.sdk.auth.ui.compose.authDimensions

internal fun PasswordCreateForm(
    state: Content,
    processType: ProcessType,
    productType: Config.ProductType,
    passwordError: MutableState<String>,
    isEmailSet: Boolean,
    remoteConfig: RemoteConfig,
    onProceed: () -> Unit,
    onProlongSession: (String) -> Unit,
    firstPassword: MutableState<String>,
    onFirstPasswordChange: (String) -> Unit,
    isFirstPasswordVisible: MutableState<Boolean>,
    onPasswordVisibilityToggle: () -> Unit,
    secondPassword: MutableState<String>,
    isSecondPasswordVisible: MutableState<Boolean>,
    onPasswordGenerated: (String) -> Unit,
    onSecondPasswordChange: (String) -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The weight makes this scrolling part take only the height left after PasswordCreateBody
        // is measured, so the body stays fixed below it however long the form grows.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            PasswordField(
                firstPassword.value,
                Modifier.padding(
                    start = authDimensions().contentPadding,
                    top = authDimensions().contentPadding,
                    end = authDimensions().contentPadding
                ),
                stringResource(R.string.auth_password_enter_input_label),
                if (state.isValidFirstPassword) null
                else stringResource(R.string.auth_password_create_first_password_error),
                !state.isProgress,
                isFirstPasswordVisible.value,
                { password ->
                    firstPassword.value = password
                    // The holder is updated before the callback, so the field shows the typed text
                    // at once instead of waiting for the callback's next state.
                    onFirstPasswordChange(password)
                },
                {
                    // Only this field's visibility flips, and the shared toggle callback is not
                    // told which field changed.
                    isFirstPasswordVisible.value = !isFirstPasswordVisible.value
                    onPasswordVisibilityToggle()
                }
            )

            // The action is remembered against the holders and the callback, so recompositions
            // reuse one instance and a new one is built only when one of them is replaced.
            GeneratePasswordButton(
                productType,
                !state.isProgress,
                remember(firstPassword, secondPassword, isFirstPasswordVisible, isSecondPasswordVisible, onPasswordGenerated) {
                    GeneratePasswordAction(
                        onPasswordGenerated,
                        firstPassword,
                        secondPassword,
                        isFirstPasswordVisible,
                        isSecondPasswordVisible
                    )
                }
            )

            // The three flags come straight from state, and this block does not compute them from
            // the typed text.
            ValidationMessages(state.isValidLength, state.isValidLetters, state.isValidNumbersContains)

            PasswordField(
                secondPassword.value,
                Modifier.padding(
                    start = authDimensions().contentPadding,
                    top = authDimensions().fieldSpacing,
                    end = authDimensions().contentPadding
                ),
                stringResource(R.string.auth_password_create_second_input_label),
                when {
                    // Order matters: a valid repeat shows no error, an empty one shows the empty
                    // message, and any other invalid text, such as abc against abd, shows the
                    // mismatch message.
                    state.isValidSecondPassword -> null
                    secondPassword.value.isEmpty() -> stringResource(R.string.auth_password_create_second_password_empty_error)
                    else -> stringResource(R.string.auth_password_create_second_password_equality_error)
                },
                !state.isProgress,
                isSecondPasswordVisible.value,
                { password ->
                    secondPassword.value = password
                    onSecondPasswordChange(password)
                },
                {
                    isSecondPasswordVisible.value = !isSecondPasswordVisible.value
                    onPasswordVisibilityToggle()
                }
            )

            // The spinner sits inside the scrolling column, below the repeat field, and appears
            // only while a request is in progress.
            if (state.isProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(authDimensions().progressPadding)
                        .align(Alignment.CenterHorizontally),
                    color = authColors().accent.main
                )
            }
        }

        // It is placed outside the weighted column, so it does not scroll with the fields.
        PasswordCreateBody(
            state,
            processType,
            productType,
            passwordError,
            isEmailSet,
            remoteConfig,
            onProceed,
            onProlongSession
        )
    }
}
