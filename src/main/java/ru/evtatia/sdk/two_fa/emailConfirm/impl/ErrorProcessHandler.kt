/*
 * Invoking it reloads content through the reducer's interactor, using the processId carried by the
 * Error state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ErrorProcessHandler(
    val dependencies: EmailConfirmReducer,
    val error: EmailConfirm.State.Error
) : suspend () -> Any? {

    override suspend fun invoke() =  dependencies.interactor.loadContent(error.processId)
}
