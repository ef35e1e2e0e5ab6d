package ru.evtatia.sdk.kassa.payments.paymentAuth;

import M0.d1_2;
import M0.v0_2;
import kotlin.jvm.functions.Function0;

/**
 * Coroutine body run for each PassportEvent2. It calls the optional listener first and then
 * onComplete.
 */
public final class ClearAuthSuspendLambda extends t8.i implements B8.m_2 {
    public final d1_2 listener;

    public final Function0 onComplete;
    public Object scope;

    public ClearAuthSuspendLambda(d1_2 listener, Function0 onComplete, r8.d_2 completion) {
        super(2, completion);
        this.listener = listener;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ClearAuthSuspendLambda lambda = (ClearAuthSuspendLambda) create((PassportEvent2) value, (r8.d_2) completion);
        n8.D_2 unit = n8.D_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        ClearAuthSuspendLambda lambda = new ClearAuthSuspendLambda(listener, onComplete, completion);
        // invokeSuspend reads the event from scope. An instance made only by the constructor has a
        // null scope and fails there.
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        PassportEvent2 passportEvent2 = (PassportEvent2) scope;
        if (passportEvent2 == null) {
            throw new Ba.d_2();
        }
        // listener may be null. onComplete still runs either way.
        if (listener != null) {
            ((v0_2) listener).a();
        }
        onComplete.invoke();
        return n8.D_2.a;
    }
}
