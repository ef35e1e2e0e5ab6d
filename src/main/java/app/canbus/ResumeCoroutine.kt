/*
 * Runs a suspend call that hands a CarEvent, fixed at construction, to FunctionRefAdapter. It
 * works as a two-argument lambda whose ContextHolder argument is only cast and then dropped.
 * invoke makes a fresh instance through create and starts it, returning the suspended marker if
 * the owner suspends and Unit otherwise.
 */
package app.canbus

import app.concurrency.ContextHolder
import coroutine.SuspendLambda
import vehicle.display.CarEvent
import functional.BiTransformer
import kotlin.coroutines.Continuation
import app.ui.helpers.UiHelpers
import suspension.CoroutineSingletons

class ResumeCoroutine(
    val owner: FunctionRefAdapter,
    val event: CarEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), BiTransformer {

    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ContextHolder, p2 as Continuation<*>) as ResumeCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label is set to 1 before the owner is called, so a later resume only rethrows a failure
        // in result and returns Unit.
        when (label) {
            0 -> {
                UiHelpers.throwOnFailure(result)
                label = 1
                val outcome = owner.invoke(event, this)
                if (outcome == suspended) return suspended
            }
            1 -> UiHelpers.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The value argument is ignored here; the copy keeps the same owner and event and starts again
     * at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ResumeCoroutine(owner, event, completion as Continuation<Any?>)
}
