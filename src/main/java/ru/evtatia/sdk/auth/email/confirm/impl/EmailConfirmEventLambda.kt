/*
 * Sends one fixed confirm-screen event, chosen by caseIndex, to handler.effectHandler, passing
 * this instance as the second argument. create copies handler and caseIndex into a new instance
 * bound to the given completion, so one class serves several call sites, each fixed by its index.
 * invoke runs the body on that copy.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ru.evtatia.sdk.auth.email.confirm.ConfirmCancelEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCloseEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCodeEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEnroll

class EmailConfirmEventLambda(
    val handler: DependencyHolder,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : t8.i(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        EmailConfirmEventLambda(handler, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>

    /**
     * p1 must be a Continuation; any other type throws ClassCastException before the body runs.
     */
    override fun invoke(p1: Any?): Any? = (this.create(p1 as Continuation<*>) as EmailConfirmEventLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any failure in the incoming result is rethrown before an event is sent.
        result.getOrThrow()
        // Each lambda index sends its own fixed event.
        val event = when (caseIndex) {
            0, 2, 3 -> ConfirmCodeEvent
            1, 4 -> EmailConfirmEnroll
            // Example: caseIndex 4 gives EmailConfirmEnroll, while an unlisted index such as 6 or
            // -1 gives ConfirmCloseEvent.
            5 -> ConfirmCancelEvent
            else -> ConfirmCloseEvent
        }
        (handler.effectHandler as (Any?, Any?) -> Any?)(event, this)
        return COROUTINE_SUSPENDED
    }
}
