/*
 * Applies each ClockScreenState to the clock fragment's views. invoke creates a copy holding the
 * state and runs invokeSuspend at once, which sets the rotation of the hour hand and minute hand
 * views to the two angles.
 */
package clock2;

import kotlin.jvm.functions.Function2;

import databinding.ClockBinding;

import n8.D_2;

import t8.i;

public final class ClockRotationEffect extends i implements Function2 {
    public final ClockFragment fragment;
    public Object state;

    public ClockRotationEffect(ClockFragment clockFragment, r8.d_2 continuation) {
        super(2, continuation);
        fragment = clockFragment;
    }

    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        ClockRotationEffect clockRotationEffect = new ClockRotationEffect(fragment, continuation);
        clockRotationEffect.state = value;
        return clockRotationEffect;
    }

    public final Object invoke(Object value, Object completion) {
        ClockRotationEffect clockRotationEffect = (ClockRotationEffect) create((ClockScreenState) value, (r8.d_2) completion);
        D_2 unit = D_2.a;
        clockRotationEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        // The state comes from the field that create filled, not from result. The angles are
        // passed through as given, so values past 360 reach setRotation unchanged.
        ClockScreenState clockScreenState = (ClockScreenState) state;
        z5.a_2.W(result);
        ((ClockBinding) fragment.getBinding()).hourHand.setRotation(clockScreenState.hourAngle);
        ((ClockBinding) fragment.getBinding()).minuteHand.setRotation(clockScreenState.minuteAngle);
        return D_2.a;
    }
}
