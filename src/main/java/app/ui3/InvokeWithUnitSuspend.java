/*
 * Wraps a one-argument callback in a two-argument suspend lambda that, when run, calls the
 * callback once with the ExhaustControl singleton and completes with Unit. create builds a copy
 * that shares the same callback but is bound to a new continuation. invoke uses that copy and runs
 * invokeSuspend at once without suspending, and a failed result is rethrown before the callback is
 * reached.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.model2.ExhaustControl;

public final class InvokeWithUnitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    public InvokeWithUnitSuspend(Function1 transformer, Continuation continuation) {
        // Arity 2 matches the Function2 interface that invoke implements.
        super(2, continuation);
        this.callback = transformer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the continuation differs between copies, so the callback object is shared by all of
        // them.
        return new InvokeWithUnitSuspend(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument goes only to create; the callback always gets the same singleton
        // instead of it.
        InvokeWithUnitSuspend lambda = (InvokeWithUnitSuspend) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback's return value is dropped and Unit is returned in its place.
        this.callback.invoke(ExhaustControl.INSTANCE);
        return Unit.INSTANCE;
    }
}
