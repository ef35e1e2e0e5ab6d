/*
 * Invoking it asks the reducer's interactor to load content again for the processId held by the
 * InitialError state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class InitialErrorProcessHandler(
    val dependencies: EmailConfirmReducer,
    val initialError: EmailConfirm.State.InitialError
) : suspend () -> Any? {

    override suspend fun invoke() = dependencies.interactor.loadContent(initialError.processId)
}
