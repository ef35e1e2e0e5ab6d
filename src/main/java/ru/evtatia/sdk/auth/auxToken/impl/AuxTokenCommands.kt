package ru.evtatia.sdk.auth.auxToken.impl

import app.flow3.ActionReducer
import kotlin.coroutines.Continuation

/**
 * Gap: the aux-token reducer's show-state command, R8's merged suspend lambda a_2(reducer, builder, null, kind)
 * that app/flow3/ActionReducer.kt kind 1 adds with W2.A_2.v (:818-862), declared in no file. It is March's
 * `input { showState(out.state) }`: the reducer's first slot (the state mapper) shows the builder's state and
 * answers the screen's next action. Every kind (0-4) does the same.
 */
class a_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * Gap: the aux-token reducer's action commands, R8's merged suspend lambda b_2(reducer, action, null, kind) that
 * app/flow3/ActionReducer.kt kind 1 adds (:812, :831, :842, :854, :861), declared in no file: kinds 0 and 4 load
 * the authorization info (LoadAuxAuthorizationInfo), 1 issues the token (IssueAuxToken), 2 and 3 hand the
 * issue's outcome out. No file shows their steps, so each ends at once without an answer.
 */
class b_2(private val scope: ActionReducer, private val action: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
