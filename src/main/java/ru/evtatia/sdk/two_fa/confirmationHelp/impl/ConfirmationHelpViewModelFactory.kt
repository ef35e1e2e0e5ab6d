/*
 * Builds the confirmation help screen's state holder through UiComponents.createStateHolder. The
 * initial state wraps a Content made from the session type and action flag given to the factory.
 * ConfirmationHelpActionProcessor handles actions, and log lines carry the ConfirmationHelp tag.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.compose4.UiComponents
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.two_fa.confirmationHelp.Content
import ru.evtatia.sdk.two_fa.domain.SessionType

internal class ConfirmationHelpViewModelFactory(
    private val sessionType: SessionType,
    private val actionVisible: Boolean,
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is never read, and the holder is cast to T without a check, so
     * callers must ask for the class createStateHolder returns.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UiComponents.createStateHolder<
            Unit,
            ConfirmationHelpAction,
            ConfirmationHelpActionResult,
            ConfirmationHelpState,
            ConfirmationHelpEffect,

            >(
            loggerTag = "ConfirmationHelp",
            initialState = {
                InitialConfirmationHelpState(
                    content = Content(
                        sessionType = sessionType,
                        isActionVisible = actionVisible,
                    )
                )
            },
            processAction = ConfirmationHelpActionProcessor(),
        ) as T
}
