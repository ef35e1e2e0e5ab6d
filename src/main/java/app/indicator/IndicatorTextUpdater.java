package app.indicator;

import databinding.ParkingSensorsBinding;

import n8.D_2;

/**
 * Pushes each parking screen state into the eight sensor text views. create makes a fresh copy per
 * emitted state, so one state never leaks into another run.
 */
public final class IndicatorTextUpdater extends t8.i implements B8.m_2 {
    public final ParkingSensorsFragment owner;
    public Object state;

    public IndicatorTextUpdater(ParkingSensorsFragment owner, r8.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        IndicatorTextUpdater copy = new IndicatorTextUpdater(owner, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so invoke always returns the unit value.
        IndicatorTextUpdater continuation = (IndicatorTextUpdater) create((ParkingSensorsScreenState) value, (r8.d_2) completion);
        D_2 unit = D_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    // Copies the formatted value of each sensor into its text view.
    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        ParkingSensorsScreenState screenState = (ParkingSensorsScreenState) state;
        // The binding must exist when a state arrives, and must be the parking sensors layout, or
        // the cast throws.
        ParkingSensorsBinding binding = (ParkingSensorsBinding) owner.getBinding();
        String frontLeftFormatted = screenState.frontLeftFormatted;
        binding.frontLeftText.setText(frontLeftFormatted);
        binding.frontCenterLeftText.setText(screenState.frontCenterLeftFormatted);
        binding.frontCenterRightText.setText(screenState.frontCenterRightFormatted);
        binding.frontRightText.setText(screenState.frontRightFormatted);
        binding.rearLeftText.setText(screenState.rearLeftFormatted);
        binding.rearCenterLeftText.setText(screenState.rearCenterLeftFormatted);
        binding.rearCenterRightText.setText(screenState.rearCenterRightFormatted);
        binding.rearRightText.setText(screenState.rearRightFormatted);
        return D_2.a;
    }
}
