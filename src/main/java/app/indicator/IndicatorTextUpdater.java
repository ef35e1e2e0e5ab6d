/*
 * Coroutine block that takes each ParkingSensorsScreenState it is invoked with and writes the
 * eight formatted sensor readings, four front and four rear, into the text views of the owning
 * ParkingSensorsFragment's binding. invoke builds a fresh instance through create, which stores
 * the emitted state, then runs invokeSuspend on that instance directly; the body never suspends.
 * The fragment's binding must exist whenever a state arrives, because it is fetched and cast
 * without a check.
 */
package app.indicator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.ui.helpers.UiHelpers;

public final class IndicatorTextUpdater extends t8.i implements Function2<Object, Object, Object> {
    public final ParkingSensorsFragment owner;
    /**
     * state holds the value given to create, and it is set only on the copy that create returns.
     */
    public Object state;

    public IndicatorTextUpdater(ParkingSensorsFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance for each value keeps every emission's state separate, so invokeSuspend
        // reads the state handed to that call.
        IndicatorTextUpdater copy = new IndicatorTextUpdater(owner, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        IndicatorTextUpdater continuation = (IndicatorTextUpdater) create((ParkingSensorsScreenState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    // Copies the formatted value of each sensor into its text view.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through UiHelpers.throwIfFailure before any view is touched.
        UiHelpers.throwIfFailure(result);
        ParkingSensorsScreenState screenState = (ParkingSensorsScreenState) state;
        ParkingSensorsBinding binding = (ParkingSensorsBinding) owner.getBinding();
        String frontLeftFormatted = screenState.getFrontLeftFormatted();
        binding.frontLeftText.setText(frontLeftFormatted);
        binding.frontCenterLeftText.setText(screenState.getFrontCenterLeftFormatted());
        binding.frontCenterRightText.setText(screenState.getFrontCenterRightFormatted());
        binding.frontRightText.setText(screenState.getFrontRightFormatted());
        binding.rearLeftText.setText(screenState.getRearLeftFormatted());
        binding.rearCenterLeftText.setText(screenState.getRearCenterLeftFormatted());
        binding.rearCenterRightText.setText(screenState.getRearCenterRightFormatted());
        binding.rearRightText.setText(screenState.getRearRightFormatted());
        return Unit.INSTANCE;
    }
}
