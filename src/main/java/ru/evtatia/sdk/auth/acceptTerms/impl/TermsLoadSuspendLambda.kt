/*
 * termsLoad passes the StateBox's state to the scope's EffectFunction and returns its result.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import effect.EffectFunction
import effect.StateBox
import app.flow3.DependencyHolder

suspend fun termsLoad(
    scope: DependencyHolder,
    input: StateBox,
): Any? {
    val effect = scope.effect as EffectFunction
    return effect(input.state)
}
