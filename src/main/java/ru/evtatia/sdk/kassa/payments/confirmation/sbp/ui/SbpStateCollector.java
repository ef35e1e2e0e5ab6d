/*
 * Suspend lambda that takes one SBP state and routes it to a callback. A CanTraceCommand state
 * passes its first and second values to onConfirm, and the Dismissed singleton calls onDismiss.
 * create makes a fresh copy bound to the incoming state, and invoke runs that copy at once with
 * Unit. The body returns Unit without suspending, so each call finishes in one step.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.CanTraceCommand;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.CoroutineScope;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.Dismissed;

public final class SbpStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object state;

    public final kotlin.jvm.functions.Function2 onConfirm;

    public final Function0 onDismiss;

    public SbpStateCollector(kotlin.jvm.functions.Function2 onConfirm, Function0 onDismiss, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SbpStateCollector sbpStateCollector = new SbpStateCollector(this.onConfirm, this.onDismiss, continuation);
        // The state travels in a field of the new copy, so concurrent runs do not share the
        // original lambda's slot.
        sbpStateCollector.state = obj;
        return sbpStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value, so the failure check in invokeSuspend passes on this
        // path.
        return ((SbpStateCollector) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with holds a failure, before any callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.state;
        if (coroutineScope instanceof CanTraceCommand) {
            CanTraceCommand canTraceCommand = (CanTraceCommand) coroutineScope;
            this.onConfirm.invoke(canTraceCommand.first, canTraceCommand.second);
        } else {
            // Any state other than CanTraceCommand or Dismissed throws
            // NoWhenBranchMatchedException, so each new state type needs its own branch here.
            if (!(coroutineScope instanceof Dismissed)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            this.onDismiss.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
