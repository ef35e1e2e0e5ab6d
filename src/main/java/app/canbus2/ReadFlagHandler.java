/*
 * For each emitted preference, reads its value as a Boolean and switches the session's collecting
 * state to match. A missing value counts as false. The work happens directly in invokeSuspend,
 * which never suspends, so invoke can return Unit right after running a fresh copy.
 */
package app.canbus2;

import java.time.format.DateTimeFormatter;

import app.coroutine.Preference;
import app.coroutine.context.Continuation;
import app.ui.helpers.UiHelpers;
import core.Unit;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;
import runtime.SuspendLambda;

public final class ReadFlagHandler extends SuspendLambda implements BiTransformer {

    /**
     * Preference bound by create. Its value must be a Boolean or null, or the cast below throws
     * ClassCastException.
     */
    public Object preference;

    public final CanBusServiceSession owner;

    public ReadFlagHandler(Continuation completion, CanBusServiceSession owner) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReadFlagHandler readFlagHandler = new ReadFlagHandler(completion, owner);
        readFlagHandler.preference = value;
        return readFlagHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds its own instance, so concurrent emissions do not share the bound
        // preference.
        ReadFlagHandler readFlagHandler = (ReadFlagHandler) create((Preference) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        readFlagHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        Boolean bool = (Boolean) ((Preference) preference).getValue();
        // Example: a preference whose value is null gives false, the same as an explicit false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        DateTimeFormatter localTime = CanBusServiceSession.TIME_FORMATTER;
        owner.setCollecting(booleanValue);
        return Unit.INSTANCE;
    }

}
