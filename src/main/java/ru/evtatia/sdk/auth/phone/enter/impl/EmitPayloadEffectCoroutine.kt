/*
 * Runs the holder's state handler on the boxed state and returns its result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.EffectFunction
import effect.StateBox
import app.flow3.DependencyHolder

suspend fun emitPayloadEffect(owner: DependencyHolder, payload: StateBox): Any? {
    val stateMapper = owner.stateHandler as EffectFunction
    return stateMapper(payload.state)
}
