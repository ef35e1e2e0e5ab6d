/*
 * Suspend lambda bound to a CanBusServiceSession and run for each no-vehicle event. If the app may
 * draw overlays, it launches a hide-delay coroutine for the climate overlay on the view model's
 * own scope. create binds the event to a fresh copy, and invoke runs that copy immediately.
 * invokeSuspend always completes with Unit without suspending.
 */
package app.canbus2;

import android.content.Context;
import android.provider.Settings;
import app.climate.ClimateViewModel;
import app.climate.HideDelayCoroutine;
import kotlinx.coroutines.CoroutineScope;
import app.concurrency.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import vehicle.display.CarEvent;
import vehicle.display.NoVehicleState;

public final class ShowOverlayCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Event bound by create. It must be a NoVehicleState, or the cast in invokeSuspend throws
     * ClassCastException.
     */
    public Object event;

    public final CanBusServiceSession owner;

    public ShowOverlayCheck(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShowOverlayCheck showOverlayCheck = new ShowOverlayCheck(completion, owner);
        showOverlayCheck.event = value;
        return showOverlayCheck;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ShowOverlayCheck showOverlayCheck = (ShowOverlayCheck) create((CarEvent) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showOverlayCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        NoVehicleState state = (NoVehicleState) (CarEvent) this.event;
        // The view model is fetched again on each event rather than cached in this lambda.
        ClimateViewModel climateViewModel = (ClimateViewModel) owner.systemOverlayHelper.get();
        // With no overlay permission the event has no effect.
        if (Settings.canDrawOverlays((Context) climateViewModel.appContext.get())) {
            CoroutineScope contextHolder = (CoroutineScope) climateViewModel.lazyAppConfig.getValue();
            // The hide coroutine runs on the view model's scope, so it is not cancelled when this
            // lambda finishes.
            CoroutineUtils.launch(contextHolder, null, null, new HideDelayCoroutine(climateViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

}
