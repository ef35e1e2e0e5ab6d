/*
 * A coroutine body that sends one SendAnalyticsForScreen action with ProcessType.REGISTRATION to
 * the captured RuntimeViewModel and finishes without suspending.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.evtatia.sdk.march.RuntimeViewModel;


import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

public final class SendScreenAnalyticsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RuntimeViewModel channel;

    public SendScreenAnalyticsEffect(RuntimeViewModel actionSink, Continuation continuation) {
        super(2, continuation);
        this.channel = actionSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendScreenAnalyticsEffect(this.channel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once,
        // returning Unit directly. The scope argument is ignored.
        SendScreenAnalyticsEffect effect = new SendScreenAnalyticsEffect(this.channel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no action is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The process type is fixed to REGISTRATION, whatever screen or caller runs this effect.
        this.channel.send(new EmailConfirm.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION));
        return Unit.INSTANCE;
    }
}
