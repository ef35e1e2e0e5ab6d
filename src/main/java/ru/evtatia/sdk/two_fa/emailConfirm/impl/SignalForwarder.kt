/*
 * A suspend thunk: the box is read only when called, then handed to effectHandler.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import functional.StateBox

internal class SignalForwarder(
    val dependencies: EmailConfirmReducer,
    val value: StateBox
) : suspend () -> Any? {
    override suspend fun invoke() = dependencies.effectHandler(value.value)
}
