/*
 * Coroutine body that applies each collected EffectValue to the PasswordCreateFlow handler it was
 * built with. create and invoke each make a fresh copy holding the effect in value, and
 * invokeSuspend runs to completion without suspending.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import effects.EffectValue;
import effects.PasswordCreateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordCreateFlow handler;

    public StateEffectCollector(PasswordCreateFlow passwordCreateFlow, Continuation continuation) {
        super(2, continuation);
        this.handler = passwordCreateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateEffectCollector stateEffectCollector = new StateEffectCollector(this.handler, continuation);
        stateEffectCollector.value = obj;
        return stateEffectCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke bypasses create but does the same work: it builds a new instance, stores the
        // effect and runs the body at once; a non-EffectValue argument fails the cast.
        Object obj3 = (EffectValue) obj;
        Continuation continuation = (Continuation) obj2;
        StateEffectCollector stateEffectCollector = new StateEffectCollector(this.handler, continuation);
        stateEffectCollector.value = obj3;
        return ((Unit) stateEffectCollector.invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before the effect is touched.
        ResultKt.throwOnFailure(obj);
        ((EffectValue) value).applyTo(this.handler);
        return Unit.INSTANCE;
    }

    /**
     * Set by create or invoke before invokeSuspend reads it; a null here fails on the applyTo
     * call.
     */
    public Object value;
}
