/*
 * Emits ShowNextRegistrationStep through the holder's effect handler, combining the process from a
 * PhoneConfirmSuccess source with the phone from the Loading parameter.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.ActionHandler
import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.auth.phone.enter.Loading
import ru.evtatia.sdk.auth.phone.enter.PhoneConfirmSuccess
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep

internal suspend fun sendAltEffect(owner: DependencyHolder, source: EnterState, param: Loading) {
    val action = owner.effectHandler as ActionHandler
    // Throws ClassCastException if source is not PhoneConfirmSuccess.
    action(ShowNextRegistrationStep(
        (source as PhoneConfirmSuccess).process,
        param.phone)
    )
}
