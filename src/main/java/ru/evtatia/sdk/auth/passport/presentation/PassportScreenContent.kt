/*
 * Builds the passport screen body as a lambda that takes the scaffold padding and renders one of
 * three state views. It is a plain function that returns a composable lambda, so a caller can
 * build it outside composition and pass it to a content slot. The padding is applied once, on the
 * wrapping Box.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.kassa.payments.api.ApiSerializers

// Screen body for the current state, laid out inside the padding given by the scaffold.
@Suppress("kotlin:S107")
internal fun PassportScreenContent(
    state: PassportState,
    items: List<ItemVO>,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onBackClick: () -> Unit,
    listener: (Any?, Any?) -> Any?,
    onDismiss: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.padding(padding)) {
        // Progress needs no arguments. Content gets the state, the items, every action callback
        // and the listener. Error uses only the failure text and onDismiss.
        when (state) {
            is PassportProgress -> ApiSerializers.ProgressContent()
            is Content -> ApiSerializers.PassportContent(
                state,
                items,
                onAction,
                onSecondaryAction,
                onTertiaryAction,
                onBackClick,
                listener,
            )

            is Error -> ApiSerializers.ErrorContent(state.failure, onDismiss)
        }
    }
}
