package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import app.ui.compose4.UiComponents
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.two_fa.confirmationHelp.Content

/** What the two-factor help screen sends its state holder: the tap on its help action. */
internal sealed interface ConfirmationHelpAction {
    data object HelpActionClicked : ConfirmationHelpAction
}

/** The help screen's states; it shows one content for its whole life. */
internal sealed interface ConfirmationHelpState {
    val content: Content
}

internal data class InitialConfirmationHelpState(override val content: Content) : ConfirmationHelpState

internal class ConfirmationHelpActionResult(
    override val state: ConfirmationHelpState,
    override val effects: List<ConfirmationHelpEffect>,
) : UiComponents.ActionResult<ConfirmationHelpState, ConfirmationHelpEffect>

/** The help action keeps the content and opens the help page (ConfirmationHelpEffect.OpenHelp). */
internal class ConfirmationHelpActionProcessor :
        (ConfirmationHelpState, ConfirmationHelpAction) -> ConfirmationHelpActionResult {
    override fun invoke(state: ConfirmationHelpState, action: ConfirmationHelpAction) = when (action) {
        ConfirmationHelpAction.HelpActionClicked -> ConfirmationHelpActionResult(state, listOf(ConfirmationHelpEffect.OpenHelp))
    }
}
