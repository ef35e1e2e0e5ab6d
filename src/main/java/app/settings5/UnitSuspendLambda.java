package app.settings5;

import n8.D_2;

/**
 * Arity-1 suspend lambda that finishes at once: invokeSuspend always returns D_2.a and never
 * returns COROUTINE_SUSPENDED.
 */
public final class UnitSuspendLambda extends t8.i implements B8.j_2 {
    public UnitSuspendLambda(final int arity, final r8.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final r8.d_2 create(final r8.d_2 continuation) {
        return new UnitSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((UnitSuspendLambda) create((r8.d_2) o)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final s8.a_2 value = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(o);
        return D_2.a;
    }
}
