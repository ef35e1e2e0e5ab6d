package app.ui3;

import continuation.Continuation;
import coroutines.SuspendLambda;
import functional.BiTransformer;
import functional.Transformer;
import helpers.CommonHelpers;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import app.model2.ExhaustControl;

/**
 * Suspend lambda of arity two. Once run, it hands ExhaustControl.INSTANCE to the callback and
 * completes with Unit, never with the suspension marker.
 */
public final class InvokeWithUnitSuspend extends SuspendLambda implements BiTransformer {

    public final Transformer callback;

    public InvokeWithUnitSuspend(Transformer transformer, Continuation continuation) {
        super(2, continuation);
        this.callback = transformer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWithUnitSuspend(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance bound to the given completion, and the scope is
        // ignored.
        InvokeWithUnitSuspend lambda = (InvokeWithUnitSuspend) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the callback sees anything.
        CommonHelpers.throwIfFailure(obj);
        this.callback.invoke(ExhaustControl.INSTANCE);
        return Unit.INSTANCE;
    }
}
