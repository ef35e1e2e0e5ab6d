/*
 * Emits ShowNextStep through the holder's effect handler, combining the process from a
 * PhoneSetSuccess source with the phone from the Loading parameter.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.ActionHandler
import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.auth.phone.enter.Loading
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccess
import ru.evtatia.sdk.auth.phone.enter.ShowNextStep

internal suspend fun sendPhoneEffect(owner: DependencyHolder, source: EnterState, param: Loading) {
    val action = owner.effectHandler as ActionHandler
    // Throws ClassCastException if source is not PhoneSetSuccess.
    action(ShowNextStep(
        (source as PhoneSetSuccess).process,
        param.phone)
    )
}
