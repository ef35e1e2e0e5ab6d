/*
 * Suspending function object that only finishes with Unit. invoke builds a fresh instance through
 * create, always with arity 1 whatever the constructor got, and runs invokeSuspend. There
 * kotlin.ResultKt.throwOnFailure rethrows if the incoming result is a failure; otherwise Unit is
 * returned.
 */
package app.settings5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class UnitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public UnitSuspendLambda(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new UnitSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((UnitSuspendLambda) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons value = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}
