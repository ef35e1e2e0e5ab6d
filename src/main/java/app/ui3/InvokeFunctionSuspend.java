/*
 * Wraps a no-argument function in a two-argument suspend lambda that runs it once and completes
 * with Unit. create builds a fresh instance that shares the same function but is bound to a new
 * continuation. invoke uses that instance and drives it straight through invokeSuspend without
 * suspending. invokeSuspend first rethrows a failed result, then calls the function synchronously.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvokeFunctionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 function;

    public InvokeFunctionSuspend(Function0 function0, Continuation continuation) {
        // Arity 2 matches the Function2 interface; the continuation is what this lambda reports to
        // when it completes.
        super(2, continuation);
        this.function = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the continuation changes here, so every instance created from one lambda invokes
        // the same Function0.
        return new InvokeFunctionSuspend(this.function, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument is passed to create but does not reach the function, which takes no
        // input.
        InvokeFunctionSuspend lambda = (InvokeFunctionSuspend) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Unit stands in as a successful result, so throwOnFailure passes and the function runs
        // right away.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed here is rethrown, and the function is not called.
        ResultKt.throwOnFailure(obj);
        this.function.invoke();
        return Unit.INSTANCE;
    }
}
