/*
 * Defers an effect call: on each invoke it reads the StateBox's value at that moment, passes it to
 * the holder's effectFunction and returns that result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow3.DependencyHolder
import handlers.EffectFunction
import handlers.StateBox

internal class ConfirmCodeEffect(
    private val holder: DependencyHolder,
    private val state: StateBox
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val providers = holder.effectFunction
        return (providers as EffectFunction)(state.value)
    }

}
