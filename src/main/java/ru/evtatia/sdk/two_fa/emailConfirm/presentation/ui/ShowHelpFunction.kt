/*
 * Sends ShowHelp to the view model. Only the Content and Error states turn it into a
 * NavigateToHelp effect.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ShowHelpFunction(
    private val viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : () -> Unit {
    override fun invoke() {
        viewModel.send(EmailConfirm.Action.ShowHelp)
    }
}
