package app.ui2;

import bytes.ProtoRuntimeException;

/**
 * Every path through this block ends by throwing.
 */
public final class SuspendLambdaBlock extends t8.i implements B8.m_2 {
    public final WallpapersFragment owner;
    public Object value;                                                    // Argument captured by create()

    public SuspendLambdaBlock(WallpapersFragment owner, r8.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        SuspendLambdaBlock suspendLambda = new SuspendLambdaBlock(owner, continuation);
        suspendLambda.value = value;
        return suspendLambda;
    }

    /**
     * Any non-null value throws ClassCastException. With null, a fresh block runs, and if it
     * returned, throw null would raise NullPointerException.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        if (value == null) {
            ((SuspendLambdaBlock) create(null, (r8.d_2) continuation)).invokeSuspend(n8.D_2.a);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;

        z5.a_2.W(obj);

        // Never returns normally: a non-null value throws ClassCastException, and otherwise
        // ProtoRuntimeException is thrown.
        if (value != null) {
            throw new ClassCastException();
        }
        throw new ProtoRuntimeException();
    }
}
