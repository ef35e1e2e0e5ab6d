/*
 * Renders the phone confirmation body inside a box that fills the screen and applies the
 * scaffold's content padding. Which content appears depends only on the ConfirmState subtype.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.api.ProcessType
import w.v0_2

@Composable
internal fun PhoneConfirmColumnContent(
    state: ConfirmState,
    contentPadding: PaddingValues,
    scrollState: v0_2,
    processType: ProcessType,
    onEvent: (Event) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // The padding is applied after fillMaxSize, so the box stays full size and only its content is
    // inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
    ) {
        when (state) {
            is InitState -> { /* ничего */ }
            is PhoneConfirmContent -> {
                // PhoneConfirmForm takes the scroll state first and the UI state second, the
                // reverse of this function's parameter order.
                PhoneConfirmForm(
                    scrollState,
                    state,
                    processType,
                    onEvent,
                    onBack,
                    onRetry,
                )
            }
        }
    }
}
