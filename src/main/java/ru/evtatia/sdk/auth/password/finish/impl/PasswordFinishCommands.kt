package ru.evtatia.sdk.auth.password.finish.impl

import app.flow3.ActionReducer
import ru.evtatia.sdk.auth.events.BusinessLogicEventSender
import kotlin.coroutines.Continuation

/**
 * Gap: the password-finish reducer's show-state command, R8's merged suspend lambda a_2(reducer, builder, null,
 * kind) that app/flow3/ActionReducer.kt kind 3 adds with W2.A_2.v (:956, :970), declared in no file: March's
 * `input { showState(out.state) }`, the reducer's first slot (the state mapper) showing the builder's state.
 */
class a_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * Gap: the password-finish flow, declared in no file, which ActionReducer.kt's kind-3 constructor takes
 * (:1308) and sends PasswordChangeSuccess through (:1316); kotlin/jvm/internal/D_2.java:300 builds it as
 * PasswordFinishFlow(MultiTypeAdapter), app/dispatch/MultiTypeAdapter.kt:409 being the sender.
 */
class PasswordFinishFlow(@JvmField val a: BusinessLogicEventSender)

typealias b_2 = PasswordFinishFlow
