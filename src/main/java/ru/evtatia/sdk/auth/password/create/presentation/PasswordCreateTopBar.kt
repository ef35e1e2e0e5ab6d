package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * The new-password screen's top bar (PasswordCreateScreenKt2 calls it): the first commit's slot
 * lambda [TitleComposable] run in place (a password change is titled as such, every other process
 * as the creation of a password; the navigation click is the screen's back).
 */
@Composable
internal fun PasswordCreateTopBar(processType: ProcessType, onBack: () -> Unit) {
    TitleComposable(processType, onBack).invoke(currentComposer, 0)
}
