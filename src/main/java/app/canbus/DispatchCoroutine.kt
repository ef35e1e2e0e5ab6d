/*
 * Wraps a call into FunctionRefAdapter as a two-argument suspend lambda. invoke builds a fresh
 * copy that holds the CarEvent and starts it at once. invokeSuspend hands that event to the owner
 * and returns the suspended marker when the owner suspends, or Unit once it has finished.
 */
package app.canbus

import coroutine.SuspendLambda
import vehicle.display.CarEvent
import functional.BiTransformer
import kotlin.coroutines.Continuation
import app.ui.helpers.UiHelpers
import suspension.CoroutineSingletons

class DispatchCoroutine(
    val owner: FunctionRefAdapter,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), BiTransformer {

    var label: Int = 0
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CarEvent, p2 as Continuation<*>) as DispatchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first run. Label is set to 1 before the owner is called, so a later
        // resume takes the 1 branch and only rethrows a failure carried in result.
        when (label) {
            0 -> {
                UiHelpers.throwOnFailure(result)
                val event = value as CarEvent
                label = 1
                val outcome = owner.invoke(event, this)
                if (outcome == suspended) return suspended
            }
            1 -> UiHelpers.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = DispatchCoroutine(owner, completion as Continuation<Any?>)
        // The event is stored on the new copy rather than on this instance, so each invoke runs
        // with its own event and its own label.
        c.value = value
        return c as Continuation<Unit>
    }
}
