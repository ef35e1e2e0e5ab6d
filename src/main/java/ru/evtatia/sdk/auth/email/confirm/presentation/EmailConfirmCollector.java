/*
 * Holds a target and, on each invocation, calls a on the received Pf.b_2 with that target, then
 * returns D_2.a. Both create and invoke build a fresh collector that shares target and stores the
 * incoming value, so no received value leaks into a later call.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import n8.D_2;

public final class EmailConfirmCollector extends t8.i implements kotlin.jvm.functions.Function2 {
    public Object value;
    public final Pf.g_2 target;

    public EmailConfirmCollector(Pf.g_2 target, r8.d_2 continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        // Copies target and stores value on the new instance, leaving this one untouched.
        EmailConfirmCollector emailConfirmCollector = new EmailConfirmCollector(this.target, continuation);
        emailConfirmCollector.value = value;
        return emailConfirmCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a Pf.b_2 fails here with ClassCastException.
        Pf.b_2 value = (Pf.b_2) obj;
        r8.d_2 continuation = (r8.d_2) obj2;
        EmailConfirmCollector emailConfirmCollector = new EmailConfirmCollector(this.target, continuation);
        emailConfirmCollector.value = value;
        D_2 unit = D_2.a;
        // value must be set before this call, because invokeSuspend casts it and calls a on it; a
        // null value would throw there.
        emailConfirmCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        ((Pf.b_2) this.value).a(this.target);
        return D_2.a;
    }
}
