/*
 * Forwards each edited code string from the UI to the view model as a CodeChanged action, which
 * the reducer hands to the interactor.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ChangeCodeFunction(
    private val viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : (String) -> Unit {
    override fun invoke(data: String) {
        viewModel.send(EmailConfirm.Action.CodeChanged(data))
    }
}
