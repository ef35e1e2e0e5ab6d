/*
 * Emits ShowNextStep through the holder's effect handler for a SendEmailSuccess action, pairing
 * the action's process with the email kept in the Loading state's content.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowNextStep

internal suspend fun DependencyHolder.runConfirmCode(
    action: SendEmailSuccess,
    state: Loading
) {
    (effectHandler as suspend (Any) -> Unit).invoke(
        ShowNextStep(
            process = action.process,
            email = state.content.email
        )
    )
}
