/*
 * Two-argument suspend lambda that receives an EffectValue and hands it to that value's handle
 * method together with the PasswordCreateFlow captured at construction. invoke builds a fresh
 * instance through create, which stores the value in state, and then runs invokeSuspend once with
 * Unit. The body never suspends and returns Unit.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import lang.Unit;

import coroutines.Continuation;

import app.ui.helpers.UiHelpers;

import intrinsics.CoroutineSingletons;

import effects.EffectValue;
import effects.PasswordCreateFlow;

import functional.BiTransformer;

import suspending.SuspendLambda;

public final class CollectStateSuspend extends SuspendLambda implements BiTransformer {
    /**
     * Set only by create; invoke has already cast the incoming value to EffectValue, and
     * invokeSuspend relies on that cast.
     */
    public Object state;
    public final PasswordCreateFlow stateFlow;

    public CollectStateSuspend(PasswordCreateFlow passwordCreateFlow, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = passwordCreateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance bound to the same stateFlow, so concurrent collections
        // do not share the state field.
        CollectStateSuspend collectStateSuspend = new CollectStateSuspend(this.stateFlow, continuation);
        collectStateSuspend.state = obj;
        return collectStateSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectStateSuspend) create((EffectValue) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked by UiHelpers.throwIfFailure before any handling, so a failed
        // resume goes no further than this line.
        UiHelpers.throwIfFailure(obj);
        ((EffectValue) this.state).handle(this.stateFlow);
        return Unit.INSTANCE;
    }
}
