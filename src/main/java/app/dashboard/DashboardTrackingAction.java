/*
 * Suspend lambda of two arguments that logs each CanMessage it receives. The log uses the tag
 * SendTrackInfoToDashboardUseCase and a "<<< " prefix before the message text. invoke builds a
 * fresh instance through create, which stores the message in event. It then runs invokeSuspend at
 * once and returns Unit.
 */
package app.dashboard;

import canbus.CanMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class DashboardTrackingAction extends SuspendLambda implements Function2 {
    public Object event;


    @Override
    public final Continuation create
    (
            Object    event,
            Continuation        continuation
    ) {
        final DashboardTrackingAction
                action = new DashboardTrackingAction(2, continuation);
        action.event = event;
        return action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a CanMessage throws ClassCastException here, before
        // anything is logged.
        final DashboardTrackingAction action = (DashboardTrackingAction) create(
                      (CanMessage)first,
                      (Continuation)second
        );
        final Unit unit = Unit.INSTANCE;
        // The body has no suspension point and always ends with Unit, so invoke can return Unit
        // directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(
                    Object result
    ) {
        final  Object coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the resume value holds a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);
        final CanMessage message = (CanMessage) event;
        Logger.INSTANCE.d(
                "SendTrackInfoToDashboardUseCase",
                "<<< " + message
        );
        return Unit.INSTANCE;
    }

    public DashboardTrackingAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
