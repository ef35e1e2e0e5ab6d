/*
 * Emits ShowNextRegistrationStep through the holder's effect handler for a
 * SendEmailRegistrationSuccess action, carrying the action's process and the email kept in the
 * Loading state's content.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep

internal suspend fun DependencyHolder.runSetEmail(
    action: SendEmailRegistrationSuccess,
    state: Loading
) {
    (effectHandler as suspend (Any) -> Unit).invoke(
        ShowNextRegistrationStep(
            process = action.process,
            email = state.content.email
        )
    )
}
