/*
 * Sends RestartSession to the view model. From InitialError, Content or Error, the reducer then
 * returns to Init and starts a new session.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class RestartSessionFunction(
    private val viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : () -> Unit {
    override fun invoke() {
        viewModel.send(EmailConfirm.Action.RestartSession)
    }
}
