/*
 * Sends ConfirmCode to the view model. The reducer acts on it only in Content, where it moves to
 * Confirm and submits the stored code.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ConfirmCodeFunction(
    private val viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : () -> Unit {
    override fun invoke() {
        viewModel.send(EmailConfirm.Action.ConfirmCode)
    }
}
