/*
 * A two-argument suspend lambda bound to a WallpapersFragment. create copies it with a fresh
 * continuation and the captured argument. invoke never returns normally: a null argument runs the
 * body, which throws ProtoRuntimeException, and any non-null argument throws ClassCastException.
 */
package app.ui2;

import bytes.ProtoRuntimeException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpapersFragment owner;
    public Object value;                                                    // Argument captured by create()

    public SuspendLambdaBlock(WallpapersFragment owner, Continuation continuation) {
        // The arity of 2 counts the lambda argument plus the continuation, matching Function2.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuspendLambdaBlock suspendLambda = new SuspendLambdaBlock(owner, continuation);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        if (value == null) {
            ((SuspendLambdaBlock) create(null, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // When resumed with a failed Result, this rethrows that failure before the captured value
        // is checked.
        ResultKt.throwOnFailure(obj);

        if (value != null) {
            throw new ClassCastException();
        }
        throw new ProtoRuntimeException();
    }
}
