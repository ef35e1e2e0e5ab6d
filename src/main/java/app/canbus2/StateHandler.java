/*
 * Suspend lambda bound to a CanBusServiceSession for parking-sensor events. Each call gets a fresh
 * instance with the event bound by create. It casts the event to ParkingSensorsValues, reads the
 * session's current settings and completes with Unit without suspending.
 */
package app.canbus2;

import kotlin.coroutines.Continuation;
import app.ui.helpers.UiHelpers;
import app.model.LoadedSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import vehicle.display.CarEvent;
import vehicle.display.ParkingSensorsValues;

public final class StateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Event bound by create. It must be a ParkingSensorsValues, or the cast in invokeSuspend
     * throws ClassCastException.
     */
    public Object event;

    public final CanBusServiceSession owner;

    public StateHandler(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateHandler stateHandler = new StateHandler(completion, owner);
        stateHandler.event = value;
        return stateHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Dropping invokeSuspend's result is sound because it never returns COROUTINE_SUSPENDED.
        StateHandler stateHandler = (StateHandler) create((CarEvent) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        ParkingSensorsValues values = (ParkingSensorsValues) (CarEvent) this.event;
        LoadedSettings connection = owner.connection;
        return Unit.INSTANCE;
    }

}
