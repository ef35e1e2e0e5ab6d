/*
 * Coroutine lambda that runs a plain Function0 block as the body of a two-argument suspend
 * function. invoke creates a fresh instance for the given scope and continuation and runs its body
 * at once. The body rethrows a failed result, otherwise calls the block once, and never suspends.
 */
package app.widget2;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;

import coroutines.SuspendLambda;

import functional.BiTransformer;

import intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function0;

import results.ResultChecks;

import values.Unit;

public final class SuspendRunner extends SuspendLambda implements BiTransformer {

    public final Function0 block;

    public SuspendRunner(Function0 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the new continuation; the block itself is shared.
        return new SuspendRunner(this.block, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ContextHolder coroutineScope = (ContextHolder) object;
        Continuation continuation = (Continuation) object2;
        SuspendRunner create = (SuspendRunner) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here, before the block runs.
        ResultChecks.throwIfFailure(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
