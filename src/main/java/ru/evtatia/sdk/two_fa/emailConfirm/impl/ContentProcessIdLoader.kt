/*
 * A deferred suspend call that asks the reducer's interactor to load content for this Content
 * state's processId.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class ContentProcessIdLoader(
    val dependencies: EmailConfirmReducer,
    val content: EmailConfirm.State.Content
) : suspend () -> Any? {

    override suspend fun invoke() =  dependencies.interactor.loadContent(content.processId)
}
