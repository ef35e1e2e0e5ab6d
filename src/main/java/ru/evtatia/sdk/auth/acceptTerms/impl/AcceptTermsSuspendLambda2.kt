/*
 * Wraps one call to an EffectFunction as a suspendable, one-argument lambda that can be started
 * through the coroutine machinery. invoke or create builds a fresh instance carrying the same
 * handler, source and lambdaId plus the caller's completion. invokeSuspend then reads the current
 * value from source, hands it with this continuation to handler.effect, and returns either the
 * effect's result or the suspension marker. If the effect suspends, a later resume re-enters
 * invokeSuspend, now with label 1, and passes the delivered result through. invokeSuspend only
 * ever sets label to 1, so each instance runs the effect once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.evtatia.sdk.auth.acceptTerms.impl

import effects.EffectFunction
import effects.EffectFunction2
import effects.StateBox
import app.ui.helpers.UiHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds the effect to run (handler), the box whose current value is fed to it (source) and a
 * numeric id carried into every copy; arity 1 tells SuspendLambda that the lambda's only parameter
 * is its continuation.
 */
class AcceptTermsSuspendLambda2(
    val handler: EffectFunction2,
    val source: StateBox,
    completion: Continuation<*>?,
    val lambdaId: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {

    // Resume point of the state machine
    var label: Int = 0

    /**
     * Returns a new, unstarted instance bound to completion, keeping handler and source. Ids 0 to
     * 28 are copied as they are and any other id becomes 29, so lambdaId 5 yields a copy with 5,
     * while 40 or -1 yields a copy with 29. The receiver itself is not reset.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (lambdaId) {
        0 -> AcceptTermsSuspendLambda2(handler, source, completion, 0)
        1 -> AcceptTermsSuspendLambda2(handler, source, completion, 1)
        2 -> AcceptTermsSuspendLambda2(handler, source, completion, 2)
        3 -> AcceptTermsSuspendLambda2(handler, source, completion, 3)
        4 -> AcceptTermsSuspendLambda2(handler, source, completion, 4)
        5 -> AcceptTermsSuspendLambda2(handler, source, completion, 5)
        6 -> AcceptTermsSuspendLambda2(handler, source, completion, 6)
        7 -> AcceptTermsSuspendLambda2(handler, source, completion, 7)
        8 -> AcceptTermsSuspendLambda2(handler, source, completion, 8)
        9 -> AcceptTermsSuspendLambda2(handler, source, completion, 9)
        10 -> AcceptTermsSuspendLambda2(handler, source, completion, 10)
        11 -> AcceptTermsSuspendLambda2(handler, source, completion, 11)
        12 -> AcceptTermsSuspendLambda2(handler, source, completion, 12)
        13 -> AcceptTermsSuspendLambda2(handler, source, completion, 13)
        14 -> AcceptTermsSuspendLambda2(handler, source, completion, 14)
        15 -> AcceptTermsSuspendLambda2(handler, source, completion, 15)
        16 -> AcceptTermsSuspendLambda2(handler, source, completion, 16)
        17 -> AcceptTermsSuspendLambda2(handler, source, completion, 17)
        18 -> AcceptTermsSuspendLambda2(handler, source, completion, 18)
        19 -> AcceptTermsSuspendLambda2(handler, source, completion, 19)
        20 -> AcceptTermsSuspendLambda2(handler, source, completion, 20)
        21 -> AcceptTermsSuspendLambda2(handler, source, completion, 21)
        22 -> AcceptTermsSuspendLambda2(handler, source, completion, 22)
        23 -> AcceptTermsSuspendLambda2(handler, source, completion, 23)
        24 -> AcceptTermsSuspendLambda2(handler, source, completion, 24)
        25 -> AcceptTermsSuspendLambda2(handler, source, completion, 25)
        26 -> AcceptTermsSuspendLambda2(handler, source, completion, 26)
        27 -> AcceptTermsSuspendLambda2(handler, source, completion, 27)
        28 -> AcceptTermsSuspendLambda2(handler, source, completion, 28)
        else -> AcceptTermsSuspendLambda2(handler, source, completion, 29)
    }

    /**
     * Starts a fresh copy at once with Unit as the initial result, so the caller gets either the
     * effect's value or COROUTINE_SUSPENDED. The id mapping matches create, and this instance's
     * own label is left untouched.
     */
    override fun invoke(completion: Continuation<*>): Any? = when (lambdaId) {
        0 -> AcceptTermsSuspendLambda2(handler, source, completion, 0).invokeSuspend(Unit)
        1 -> AcceptTermsSuspendLambda2(handler, source, completion, 1).invokeSuspend(Unit)
        2 -> AcceptTermsSuspendLambda2(handler, source, completion, 2).invokeSuspend(Unit)
        3 -> AcceptTermsSuspendLambda2(handler, source, completion, 3).invokeSuspend(Unit)
        4 -> AcceptTermsSuspendLambda2(handler, source, completion, 4).invokeSuspend(Unit)
        5 -> AcceptTermsSuspendLambda2(handler, source, completion, 5).invokeSuspend(Unit)
        6 -> AcceptTermsSuspendLambda2(handler, source, completion, 6).invokeSuspend(Unit)
        7 -> AcceptTermsSuspendLambda2(handler, source, completion, 7).invokeSuspend(Unit)
        8 -> AcceptTermsSuspendLambda2(handler, source, completion, 8).invokeSuspend(Unit)
        9 -> AcceptTermsSuspendLambda2(handler, source, completion, 9).invokeSuspend(Unit)
        10 -> AcceptTermsSuspendLambda2(handler, source, completion, 10).invokeSuspend(Unit)
        11 -> AcceptTermsSuspendLambda2(handler, source, completion, 11).invokeSuspend(Unit)
        12 -> AcceptTermsSuspendLambda2(handler, source, completion, 12).invokeSuspend(Unit)
        13 -> AcceptTermsSuspendLambda2(handler, source, completion, 13).invokeSuspend(Unit)
        14 -> AcceptTermsSuspendLambda2(handler, source, completion, 14).invokeSuspend(Unit)
        15 -> AcceptTermsSuspendLambda2(handler, source, completion, 15).invokeSuspend(Unit)
        16 -> AcceptTermsSuspendLambda2(handler, source, completion, 16).invokeSuspend(Unit)
        17 -> AcceptTermsSuspendLambda2(handler, source, completion, 17).invokeSuspend(Unit)
        18 -> AcceptTermsSuspendLambda2(handler, source, completion, 18).invokeSuspend(Unit)
        19 -> AcceptTermsSuspendLambda2(handler, source, completion, 19).invokeSuspend(Unit)
        20 -> AcceptTermsSuspendLambda2(handler, source, completion, 20).invokeSuspend(Unit)
        21 -> AcceptTermsSuspendLambda2(handler, source, completion, 21).invokeSuspend(Unit)
        22 -> AcceptTermsSuspendLambda2(handler, source, completion, 22).invokeSuspend(Unit)
        23 -> AcceptTermsSuspendLambda2(handler, source, completion, 23).invokeSuspend(Unit)
        24 -> AcceptTermsSuspendLambda2(handler, source, completion, 24).invokeSuspend(Unit)
        25 -> AcceptTermsSuspendLambda2(handler, source, completion, 25).invokeSuspend(Unit)
        26 -> AcceptTermsSuspendLambda2(handler, source, completion, 26).invokeSuspend(Unit)
        27 -> AcceptTermsSuspendLambda2(handler, source, completion, 27).invokeSuspend(Unit)
        28 -> AcceptTermsSuspendLambda2(handler, source, completion, 28).invokeSuspend(Unit)
        else -> AcceptTermsSuspendLambda2(handler, source, completion, 29).invokeSuspend(Unit)
    }

    // Every lambdaId runs the same body
    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any? = COROUTINE_SUSPENDED
        // Read once so the branch is chosen by the state on entry, even though branch 0 changes
        // the field before it returns.
        val label = this.label
        when (label) {
            0 -> {
                // The incoming result is checked by UiHelpers.throwIfFailure before the effect
                // starts; on the first entry it is the Unit passed by invoke.
                UiHelpers.throwIfFailure(result)
                val invoke: EffectFunction = this.handler.effect
                // The value is read at start time, so later changes to source are not seen by this
                // run.
                val state = this.source.value
                // Set before the call because the effect may resume this continuation as soon as
                // it receives it; that resume must land in branch 1 rather than start the effect a
                // second time.
                this.label = 1
                val invoke2: Any? = invoke.invoke(state, this)
                // A suspended effect hands back the marker and finishes later through resumeWith,
                // which calls invokeSuspend again.
                if (invoke2 == coroutineSuspended) {
                    return coroutineSuspended
                }
                return invoke2
            }
            // Resumed after suspension: the delivered result is checked the same way and then
            // returned below as the lambda's value.
            1 -> UiHelpers.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only reached from branch 1, since branch 0 returns on both paths.
        return result
    }
}
