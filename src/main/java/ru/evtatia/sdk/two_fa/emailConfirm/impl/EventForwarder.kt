/*
 * Invoking it reads the box's value at call time and passes it to effectHandler.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import functional.StateBox

internal class EventForwarder(
    val dependencies: EmailConfirmReducer,
    val value: StateBox
) : suspend () -> Any? {
    override suspend fun invoke() = dependencies.effectHandler(value.value)
}
