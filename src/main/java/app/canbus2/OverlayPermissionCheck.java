package app.canbus2;

import android.content.Context;
import android.provider.Settings;
import app.climate.ClimateViewModel;
import app.climate.HideDelayCoroutine;
import app.climate.ResetStateCoroutine;
import app.concurrency.ContextHolder;
import app.concurrency.CoroutineUtils;
import app.coroutine.context.Continuation;
import app.ui.helpers.UiHelpers;
import canbus.CanBusConnection;
import core.Unit;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;
import runtime.SuspendLambda;

/**
 * Runs for each emitted CanBusConnection. It stores the connection on the owner, then launches
 * overlay reset and hide coroutines as allowed.
 */
public final class OverlayPermissionCheck extends SuspendLambda implements BiTransformer {

    public Object connection;

    public final CanBusServiceSession owner;

    public OverlayPermissionCheck(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OverlayPermissionCheck overlayPermissionCheck = new OverlayPermissionCheck(completion, owner);
        overlayPermissionCheck.connection = value;
        return overlayPermissionCheck;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh instance bound to this connection and runs its body at once. The body
        // never suspends, so the result is always Unit.
        OverlayPermissionCheck overlayPermissionCheck = (OverlayPermissionCheck) create((CanBusConnection) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        overlayPermissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        CanBusConnection connection = (CanBusConnection) this.connection;
        // Stored before any permission check, so owner.connection is updated even when no overlay
        // may be drawn.
        owner.connection = connection;
        ClimateViewModel climateViewModel = (ClimateViewModel) owner.systemOverlayHelper.get();
        // Both launches are gated on overlay permission. Without it, only the stored connection
        // changes.
        if (Settings.canDrawOverlays((Context) climateViewModel.appContext.get())) {
            ContextHolder contextHolder = (ContextHolder) climateViewModel.lazyAppConfig.getValue();
            CoroutineUtils.launch(contextHolder, null, null, new ResetStateCoroutine(climateViewModel, null), 3);
        }
        // When the connection has overlays turned off, a hide is also launched after the reset;
        // permission is checked again first.
        if (!connection.overlayEnabled) {
            ClimateViewModel climateViewModel2 = (ClimateViewModel) owner.systemOverlayHelper.get();
            if (Settings.canDrawOverlays((Context) climateViewModel2.appContext.get())) {
                ContextHolder contextHolder2 = (ContextHolder) climateViewModel2.lazyAppConfig.getValue();
                CoroutineUtils.launch(contextHolder2, null, null, new HideDelayCoroutine(climateViewModel2, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

}
