package ru.evtatia.sdk.auth.email.confirm.impl

import flow.StateBox
import app.flow3.DependencyHolder
import n8.D_2
import app.coroutine.context.d_2

class EmailConfirmInvokeLambda(
    val scope: DependencyHolder,
    val input: StateBox,
    completion: d_2?,
    val caseIndex: Int
) : t8.i(1, completion), B8.j_2 {

    /**
     * Copies scope, input and caseIndex into a new instance tied to the given completion, so this
     * instance is never resumed itself.
     */
    override fun create(completion: d_2): d_2 {
        return EmailConfirmInvokeLambda(scope, input, completion, caseIndex)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as d_2) as EmailConfirmInvokeLambda).invokeSuspend(D_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        z5.a_2.W(result)
        // input.value is read only when the body runs, not when the lambda is built.
        return scope.effect(input.value, this)
    }
}
