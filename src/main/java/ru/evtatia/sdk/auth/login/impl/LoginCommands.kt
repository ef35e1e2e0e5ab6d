package ru.evtatia.sdk.auth.login.impl

import app.flow3.ActionReducer
import kotlin.coroutines.Continuation

/**
 * Gap: the login reducer's show-state command, R8's merged suspend lambda a_2(reducer, builder, null, kind) that
 * app/flow3/ActionReducer.kt kind 2 adds with W2.A_2.v (:882, :893, :917, :922), declared in no file: March's
 * `input { showState(out.state) }`, the reducer's first slot (the state mapper) showing the builder's state.
 */
class a_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * Gaps: the login reducer's other commands (ActionReducer.kt kind 2: b_2 :894, c_2 :898/:903, d_2 :916,
 * e_2 :921), suspend lambdas declared in no file. No file shows their steps, so each ends at once without an
 * answer.
 */
class b_2(private val scope: ActionReducer, private val state: Any?, private val action: Any?, completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}

class c_2(private val scope: ActionReducer, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}

class d_2(private val scope: ActionReducer, private val action: Any?, private val state: Any?, completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}

class e_2(private val scope: ActionReducer, private val action: Any?, private val state: Any?, completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
