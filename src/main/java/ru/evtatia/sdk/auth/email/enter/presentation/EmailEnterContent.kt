/*
 * Lays out the email entry screen body: a scrolling header and email field, with the action button
 * held at the bottom. EmailEnterContent takes its state, texts and callbacks in the constructor
 * and draws them when invoked with the scaffold's padding. Content is the state it reads:
 * progress, validity and error. Typed text goes into the caller's MutableState first and then to
 * onEmailChange, so the field shows it without waiting for a new Content.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.PrimaryButton
import composables.TextInput
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ui.compose.authSpacing as spacing

class EmailEnterContent(
    private val useRemoteActionText: Boolean,
    private val remoteConfig: RemoteConfig?,
    private val state: Content,
    private val onAction: () -> Unit,
    private val config: Config,
    private val email: MutableState<String>,
    private val onEmailChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {
            // weight(1f) gives the scrolling part all the height the button leaves, so the button
            // stays at the bottom and a long header scrolls instead of pushing it off screen.
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())) {
                EmailEnterHeader(config, remoteConfig, useRemoteActionText)

                val label = stringResource(R.string.auth_email_enter_input_label)

                val placeholder = stringResource(R.string.auth_email_enter_input_hint)
                // The field shows email.value, not state.email. It is disabled while
                // state.isProgress is true, and state.error is shown under it.
                TextInput(
                    text = email.value,
                    onValueChange = { value ->
                        email.value = value
                        onEmailChange(value)
                    },
                    modifier = Modifier.padding(
                        start = spacing().medium,
                        top = spacing().medium,
                        end = spacing().medium
                    ),
                    placeholder = placeholder,
                    label = label,
                    errorText = state.error,
                    enabled = !state.isProgress
                )
            }

            // If remote text is chosen but remoteConfig or its text is null, orEmpty gives the
            // button an empty label.
            val actionText = when {
                useRemoteActionText -> {
                    remoteConfig?.emailEnterActionText.orEmpty()
                }

                else -> stringResource(R.string.auth_email_enter_action_text)
            }
            // The button can only be clicked once state.emailIsValid is true, and it shows
            // progress while the request runs.
            PrimaryButton(
                text = actionText,
                modifier = Modifier
                    .padding(
                        start = spacing().medium,
                        top = spacing().large,
                        end = spacing().medium,
                        bottom = spacing().medium
                    )
                    .fillMaxWidth(),
                progress = state.isProgress,
                enabled = state.emailIsValid,
                onClick = onAction
            )

        }
    }

}

/**
 * Only isProgress has no default, so Content(isProgress = false) is the blank state: no email, not
 * valid and no error.
 */
data class Content(
    val isProgress: Boolean,
    val email: String = "",
    val emailIsValid: Boolean = false,
    val offersIsChecked: Boolean = false,
    val error: String? = null
)
