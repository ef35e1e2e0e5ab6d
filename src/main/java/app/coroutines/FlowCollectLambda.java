/*
 * Moves each collected ExhaustState into the repository's state holder. invoke makes a fresh
 * instance through create that carries the emitted value. It then runs invokeSuspend on that copy,
 * which checks the resume value and writes the status with setValue. The body has no suspension
 * point, so each value is applied before invoke returns Unit.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import exhaust.ExhaustState;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function2;

// Pushes each collected status into the repository's state.
public final class FlowCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SerialDataRepository collector;

    public FlowCollectLambda(SerialDataRepository serialDataRepository, Continuation continuation) {
        super(2, continuation);
        this.collector = serialDataRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The receiving instance works as a template: every emitted value gets its own lambda
        // sharing the same repository, so value is never overwritten between emissions.
        FlowCollectLambda collectLambda = new FlowCollectLambda(this.collector, continuation);
        collectLambda.value = value;
        return collectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCollectLambda collectLambda = (FlowCollectLambda) create((ExhaustState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The Unit passed here is the resume value that invokeSuspend checks first. Whatever
        // invokeSuspend returns is dropped and Unit is returned.
        collectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        ExhaustState status = (ExhaustState) this.value;
        // Each call replaces the held state, so collectors of getState see only the latest status,
        // with no queue of older ones.
        this.collector.getState().setValue(status);
        return Unit.INSTANCE;
    }
}
