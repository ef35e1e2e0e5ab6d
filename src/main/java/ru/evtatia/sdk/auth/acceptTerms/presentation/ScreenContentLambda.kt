package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope as PasswordCreateFlow
import ui.acceptTermsContent

/**
 * Captures state and onEvent so the content can be passed as a one-argument composable.
 */
class ScreenContentLambda(
    val state: SnackbarHostState,
    val onEvent: PasswordCreateFlow,
    // Variant index; every variant renders the same content.
    val kind: Int,
) {
    // The passed value is ignored; the captured state is rendered instead.
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        acceptTermsContent(state, onEvent)
    }
}
