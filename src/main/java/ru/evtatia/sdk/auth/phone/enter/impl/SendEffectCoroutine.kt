/*
 * Emits ShowNextRegistrationStep through the holder's effect handler, combining the process from a
 * RegistrationPhoneSetSuccess source with the phone from the Loading parameter.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.ActionHandler
import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.auth.phone.enter.Loading
import ru.evtatia.sdk.auth.phone.enter.RegistrationPhoneSetSuccess
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep

internal suspend fun sendEffect(owner: DependencyHolder, source: EnterState, param: Loading) {
    val action = owner.effectHandler as ActionHandler
    // Throws ClassCastException if source is not RegistrationPhoneSetSuccess.
    action(ShowNextRegistrationStep(
        (source as RegistrationPhoneSetSuccess).process,
        param.phone)
    )
}
