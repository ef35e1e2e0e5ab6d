/*
 * Turns a ConfirmEmailSuccess state plus the offersIsChecked flag of a CodeResultProgress into a
 * ShowNextStep action and hands it, with this instance, to scope.actionHandler. The body always
 * ends by returning COROUTINE_SUSPENDED.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep

class EmailConfirmDispatchLambda(
    val scope: DependencyHolder,
    val state: ConfirmAction,
    val config: CodeResultProgress,
    completion: Continuation<Any?>?
) : t8.i(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        EmailConfirmDispatchLambda(scope, state, config, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * p1 must be a Continuation; the body runs on a fresh copy made by create, so this instance is
     * never run itself.
     */
    override fun invoke(p1: Any?): Any? = (this.create(p1 as Continuation<*>) as EmailConfirmDispatchLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Any failure in the incoming result is rethrown here, before state is touched.
        result.getOrThrow()
        val nextAction = ShowNextStep(
            process = (state as ConfirmEmailSuccess).process,
            offersIsChecked = config.offersIsChecked
        )
        scope.actionHandler(nextAction, this)
        return suspended
    }
}
