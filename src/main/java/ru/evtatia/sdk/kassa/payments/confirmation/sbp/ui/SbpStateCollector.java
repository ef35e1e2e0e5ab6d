package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

import B8.m_2;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.CanTraceCommand;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.CoroutineScope;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.Dismissed;

import t8.i;

public final class SbpStateCollector extends i implements m_2 {

    public Object state;

    public final m_2 onConfirm;

    public final Function0 onDismiss;

    public SbpStateCollector(m_2 onConfirm, Function0 onDismiss, r8.d_2 continuation) {
        super(2, continuation);
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        // Each emitted state gets its own collector, so one state is never seen by another
        // invocation.
        SbpStateCollector sbpStateCollector = new SbpStateCollector(this.onConfirm, this.onDismiss, continuation);
        sbpStateCollector.state = obj;
        return sbpStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is built and run at once with Unit as the resume value.
        return ((SbpStateCollector) create((CoroutineScope) obj, (r8.d_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.state;
        // CanTraceCommand passes its first and second values to onConfirm. Dismissed runs
        // onDismiss. Any other state type throws, so a new state type must be handled here.
        if (coroutineScope instanceof CanTraceCommand) {
            CanTraceCommand canTraceCommand = (CanTraceCommand) coroutineScope;
            this.onConfirm.invoke(canTraceCommand.first, canTraceCommand.second);
        } else {
            if (!(coroutineScope instanceof Dismissed)) {
                throw new Ba.d_2();
            }
            this.onDismiss.invoke();
        }
        // The body never suspends and always finishes with Unit.
        return D_2.a;
    }
}
