/*
 * Builds a ShowNextStep action from a ForgotEmailSuccess state and the offersIsChecked flag of a
 * CodeResultProgress, then passes it, with this instance, to scope.actionHandler. invoke makes a
 * copy through create with the given continuation and runs invokeSuspend on that copy, which
 * returns COROUTINE_SUSPENDED to its caller.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep

class EmailConfirmDispatchAltLambda(
    val scope: DependencyHolder,
    val state: ConfirmAction,
    val config: CodeResultProgress,
    completion: Continuation<Any?>?
) : t8.i(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        EmailConfirmDispatchAltLambda(scope, state, config, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * p1 must be a Continuation; the body runs on a fresh copy, so this instance's fields stay unchanged.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as EmailConfirmDispatchAltLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Any failure in the incoming result is rethrown before an action is built.
        result.getOrThrow()
        val nextAction = ShowNextStep(
            process = (state as ForgotEmailSuccess).process,
            offersIsChecked = config.offersIsChecked
        )
        scope.actionHandler(nextAction, this)
        return suspended
    }
}
