/*
 * A callable that submits the first password field for a Submit state through the holder's
 * interactor and returns whatever action enterPhone produces.
 */
package ru.evtatia.sdk.auth.password.create.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.Submit

internal class SubmitPasswordCoroutine(
    private val state: PasswordCreateAction,
    private val input: Content,
    private val coroutineScope: DependencyHolder): suspend () -> PasswordCreateAction {
    override suspend operator fun invoke(): PasswordCreateAction {
        // state must be a Submit and interactor a PasswordRecoveryFlow, or the casts throw;
        // secondPassword is not sent.
        return (coroutineScope.interactor as PasswordRecoveryFlow).enterPhone(
            state as Submit,
            input.firstPassword
        )
    }
}
