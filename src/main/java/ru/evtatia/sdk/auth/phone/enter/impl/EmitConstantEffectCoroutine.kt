/*
 * Emits one of three fixed events through the holder's effect handler, chosen by index.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.ActionHandler
import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.phone.enter.BackEvent
import ru.evtatia.sdk.auth.phone.enter.ProcessingEvent
import ru.evtatia.sdk.auth.phone.enter.ResendCodeEvent

suspend fun emitConstantEffect(owner: DependencyHolder, caseIndex: Int) {
    val emit = owner.effectHandler as ActionHandler
    // Any index other than 0 or 1, negatives included, emits BackEvent.
    when (caseIndex) {
        0 -> emit(ProcessingEvent)
        1 -> emit(ResendCodeEvent)
        else -> emit(BackEvent)
    }
}
