/*
 * Forwards the current state in a StateBox, together with this instance, to scope.effect and
 * returns that call's result. invoke runs the body on a copy made through create. caseIndex is
 * carried to each copy but never read here.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import effect.StateBox
import app.flow3.DependencyHolder
import kotlin.coroutines.Continuation

class EmailConfirmInvokeLambda(
    val scope: DependencyHolder,
    val input: StateBox,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : t8.i(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return EmailConfirmInvokeLambda(scope, input, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as EmailConfirmInvokeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // input.state is read only when the body runs, not when the lambda is built.
        return (scope.effect as (Any?, Any?) -> Any?)(input.state, this)
    }
}
