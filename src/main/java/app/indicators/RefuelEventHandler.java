/*
 * Turns each saved-refuel event into a ShowRefuelNotificationEvent that carries the same litres
 * and offers it to the view model's pageEvents. RefuelEventCollector shows that event type as the
 * slide-in notification.
 */
package app.indicators;

import app.refuel.RefuelSavedEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefuelEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final IndicatorsViewModel viewModel;

    public RefuelEventHandler(IndicatorsViewModel indicatorsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = indicatorsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefuelEventHandler refuelEventHandler = new RefuelEventHandler(this.viewModel, continuation);
        refuelEventHandler.event = obj;
        return refuelEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefuelEventHandler) create((RefuelSavedEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, a save of 40 litres offers ShowRefuelNotification(litres=40).
        this.viewModel.pageEvents.offer(new ShowRefuelNotificationEvent(((RefuelSavedEvent) this.event).litres));
        return Unit.INSTANCE;
    }
}
