/*
 * Suspend lambda bound to a CanBusServiceSession and run for each car event that carries a
 * percentage. When the session's loaded settings exist and allow brightness changes, it passes the
 * value to the brightness controller. create makes a copy with the event bound, and invoke runs
 * that copy at once. invokeSuspend does all the work and always returns Unit, so it never reports
 * suspension.
 */
package app.canbus2;

import kotlin.coroutines.Continuation;
import app.launcher.BrightnessController;
import app.ui.helpers.UiHelpers;
import app.model.LoadedSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import vehicle.display.CarEvent;
import vehicle.display.PercentValue;

public final class DisableOverlayHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Event bound by create. invokeSuspend casts it to PercentValue, so any other CarEvent subtype
     * fails there with ClassCastException.
     */
    public Object event;

    public final CanBusServiceSession owner;

    public DisableOverlayHandler(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DisableOverlayHandler disableOverlayHandler = new DisableOverlayHandler(completion, owner);
        disableOverlayHandler.event = value;
        return disableOverlayHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A fresh instance per call keeps each event's state apart. Dropping invokeSuspend's
        // result is sound only because it never returns COROUTINE_SUSPENDED.
        DisableOverlayHandler disableOverlayHandler = (DisableOverlayHandler) create((CarEvent) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        disableOverlayHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        PercentValue percentValue = (PercentValue) (CarEvent) this.event;
        // Read on every event, so a settings object stored later by OverlayPermissionCheck takes
        // effect for the next value.
        LoadedSettings connection = owner.connection;
        // A null connection, meaning no settings have been stored on the session yet, or a false
        // flag means the percentage is ignored.
        if (connection != null && connection.getChangeBrightness()) {
            ((BrightnessController) owner.brightnessChangeUtil.get()).setBrightness(percentValue.getValue());
        }
        return Unit.INSTANCE;
    }

}
