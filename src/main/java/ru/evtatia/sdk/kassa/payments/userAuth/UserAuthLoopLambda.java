package ru.evtatia.sdk.kassa.payments.userAuth;

import n8.D_2;

public final class UserAuthLoopLambda extends t8.i implements B8.j_2 {

    /**
     * Only 0 is singled out; every other value takes the second branch.
     */
    public final int mode;

    public UserAuthLoopLambda(int arity, r8.d_2 continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final r8.d_2 create(r8.d_2 completion) {
        // Mode 0 is kept, but any other mode becomes 1 in the copy.
        if (mode == 0) {
            return new UserAuthLoopLambda(1, completion, 0);
        } else return new UserAuthLoopLambda(1, completion, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        AuthInProgress authInProgress = AuthInProgress.INSTANCE;
        D_2 unit = D_2.a;
        int mode = this.mode;
        r8.d_2 completion = (r8.d_2) obj;
        // Both branches return AuthInProgress.INSTANCE without suspending, whatever the argument.
        if (mode == 0) {
            new UserAuthLoopLambda(1, completion, 0);
            s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
            z5.a_2.W(unit);
            return authInProgress;
        } else {
            new UserAuthLoopLambda(1, completion, 1);
            s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
            z5.a_2.W(unit);
            return authInProgress;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AuthInProgress authInProgress = AuthInProgress.INSTANCE;
        // Both cases produce the same value; mode changes nothing about the result here.
        switch (mode) {
            case 0:
                {
                    s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
                    z5.a_2.W(obj);
                    return authInProgress;
                }
            default:
                {
                    s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
                    z5.a_2.W(obj);
                    return authInProgress;
                }
        }
    }
}
