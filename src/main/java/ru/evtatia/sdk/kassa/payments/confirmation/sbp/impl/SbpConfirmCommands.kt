package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import app.flow3.ActionReducer
import kotlin.coroutines.Continuation

/**
 * Gap: the SBP confirmation reducer's show-state command, R8's merged suspend lambda a_2(reducer, builder, null,
 * kind) that app/flow3/ActionReducer.kt adds with W2.A_2.v (toErrorState :493, kind 7 :1194-1232), declared in
 * no file: March's `input { showState(out.state) }`, the reducer's first slot (the state mapper) showing the
 * builder's state.
 */
class a_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * Gap: the payment-details use case ActionReducer.kt's kind-7 constructor takes into its fourth slot (:1326),
 * declared in no file; no file calls a member of it.
 */
class g_2
