/*
 * A callable that pushes one event into the DependencyHolder's actionHandler, choosing the event
 * by variant.
 */
package ru.evtatia.sdk.auth.password.create.impl

import app.flow3.DependencyHolder
import app.handler.ActionHandler
import ru.evtatia.sdk.auth.password.create.ExpiredEvent
import ru.evtatia.sdk.auth.password.create.RefreshEvent

// Sends ExpiredEvent when variant is 0, otherwise RefreshEvent
internal class PasswordStateCoroutine(
    private val coroutineScope: DependencyHolder,
    private val variant: Int): suspend () -> Unit {

    /**
     * Any variant other than 0, negatives included, sends RefreshEvent.
     */
    override suspend operator fun invoke() {
        if (this.variant == 0) (coroutineScope.actionHandler as ActionHandler).invoke(
            ExpiredEvent
        ) else (coroutineScope.actionHandler as ActionHandler).invoke(
            RefreshEvent
        )
    }
}
