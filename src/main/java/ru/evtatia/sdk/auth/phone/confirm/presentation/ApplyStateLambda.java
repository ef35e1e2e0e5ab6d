/*
 * Applies an EffectValue to a PasswordCreateFlow as a suspend lambda taking one value. Each invoke
 * builds a fresh copy through create, stores the value in state, and runs invokeSuspend, which
 * calls applyTo with the shared owner. The body never suspends and returns Unit at once.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import effects.EffectValue;

import effects.PasswordCreateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ApplyStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PasswordCreateFlow owner;

    public ApplyStateLambda(PasswordCreateFlow passwordCreateFlow, Continuation continuation) {
        super(2, continuation);
        this.owner = passwordCreateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyStateLambda applyStateLambda = new ApplyStateLambda(this.owner, continuation);
        // Each copy holds its own value, so separate calls never see one another's state.
        applyStateLambda.state = obj;
        return applyStateLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyStateLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result; a state that is not an EffectValue throws
        // ClassCastException on the next line.
        kotlin.ResultKt.throwOnFailure(obj);
        PasswordCreateFlow passwordCreateFlow = this.owner;
        ((EffectValue) this.state).applyTo(passwordCreateFlow);
        return Unit.INSTANCE;
    }
}
