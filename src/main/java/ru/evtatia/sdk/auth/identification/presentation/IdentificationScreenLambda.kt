/*
 * Draws one of two identification pieces, both wired to the same onClose callback: the info screen
 * body, or a text-style decline action for the nickname top bar. The kind value chosen at
 * construction decides which branch apply takes on every composition, and the scope argument is
 * read only by the info branch. Texts come from string resources, and spacing, type and colors
 * come from the auth theme helpers.
 */
package ru.evtatia.sdk.auth.identification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import buttons.PrimaryButton
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.ui.compose.authColors
import ru.evtatia.sdk.auth.ui.compose.authSpacing
import ru.evtatia.sdk.auth.ui.compose.authTypography

// kind 0: identification info screen content, kind 1: nickname top bar decline action
class IdentificationScreenLambda(
    val kind: Int,
    val onClose: () -> Unit,
) {
    /**
     * scope must be PaddingValues when kind is 0, or the cast fails; any other kind ignores it,
     * and any kind other than 0 takes the decline branch.
     */
    @Composable
    fun apply(scope: Any) {
        when (kind) {
            0 -> {
                val padding = scope as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // Taking weight 1 lets the scrolling text fill the space left above the
                    // button, so the button stays at the bottom while long text scrolls.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            text = stringResource(R.string.auth_identification_info_title),
                            modifier = Modifier.padding(horizontal = authSpacing().medium),
                            style = authTypography().title,
                        )

                        Text(
                            text = stringResource(R.string.auth_identification_info_text),
                            modifier = Modifier.padding(
                                start = authSpacing().medium,
                                top = authSpacing().small,
                                end = authSpacing().medium,
                            ),
                            style = authTypography().body.copy(color = authColors().text.secondary),
                        )
                    }

                    // Tapping the close button calls onClose directly; the large top padding
                    // separates it from the text above.
                    PrimaryButton(
                        stringResource(R.string.auth_identification_info_close_button_action),
                        Modifier
                            .padding(
                                start = authSpacing().medium,
                                top = authSpacing().large,
                                end = authSpacing().medium,
                                bottom = authSpacing().medium,
                            )
                            .fillMaxWidth(),
                        onClick = onClose,
                    )
                }
            }
            else -> {
                // The test tag lets UI tests find the decline action; the remembered interaction
                // source survives recomposition, and the unbounded ripple spreads past the text
                // bounds.
                val modifier = Modifier
                    .testTag("NicknameScreenTestTags.declineButton")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onClose,
                    )
                // The cancel resource string is shown upper-cased, whatever case the resource
                // itself uses.
                Text(
                    text = stringResource(R.string.auth_nickname_menu_cancel).uppercase(),
                    modifier = modifier,
                )
            }
        }
    }
}
