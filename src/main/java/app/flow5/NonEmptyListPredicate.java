/*
 * Suspend lambda taking a value and a continuation that answers whether the value, read as a List,
 * has any elements; it finishes without ever suspending.
 */
package app.flow5;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonEmptyListPredicate extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public Object list;

    /**
     * length is the arity passed to SuspendLambda; create always uses 2.
     */
    public NonEmptyListPredicate(int length, Continuation arm) {
        super(length, arm);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object top = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before the list is read.
        kotlin.ResultKt.throwOnFailure(o);
        // Non-List input throws ClassCastException and a null list throws NullPointerException; an
        // empty list gives FALSE.
        return !((List<?>) this.list).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        NonEmptyListPredicate result = new NonEmptyListPredicate(2, continuation);
        result.list = o;
        return result;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((NonEmptyListPredicate) create(p0, (Continuation) p1))
                .invokeSuspend(Unit.INSTANCE);
    }
}
