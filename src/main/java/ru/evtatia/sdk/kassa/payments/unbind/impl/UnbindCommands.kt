package ru.evtatia.sdk.kassa.payments.unbind.impl

import app.flow3.ActionReducer
import kotlin.coroutines.Continuation

/**
 * Gap: R8's merged suspend lambda d_2(reducer, builder, null, kind) that app/flow3/ActionReducer.kt kind 10 adds,
 * declared in no file. Kinds 0, 1 and 4-7 are input commands: March's `input { showState(out.state) }`, the
 * reducer's first slot showing the builder's state and answering the screen's next action; kinds 2 and 3 are
 * outward commands whose steps no file shows, so they end at once.
 */
class d_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = if (kind == 2 || kind == 3) null else (scope.first as Vf.g_2)(builder.a)
}
