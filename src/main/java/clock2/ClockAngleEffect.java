/*
 * Turns each ClockTime into hand angles. invoke builds a fresh copy holding the value and runs
 * invokeSuspend at once, which publishes a ClockScreenState through the view model's uiState.
 */
package clock2;

import kotlin.jvm.functions.Function2;

import n8.D_2;

import t8.i;

import time.ClockTime;

public final class ClockAngleEffect extends i implements Function2 {
    public Object timeState;
    public final ClockViewModel this$0;

    public ClockAngleEffect(ClockViewModel clockViewModel, r8.d_2 continuation) {
        super(2, continuation);
        this$0 = clockViewModel;
    }

    public final r8.d_2 create(Object value, r8.d_2 continuation) {
        ClockAngleEffect clockAngleEffect = new ClockAngleEffect(this$0, continuation);
        clockAngleEffect.timeState = value;
        return clockAngleEffect;
    }

    public final Object invoke(Object value, Object completion) {
        ClockAngleEffect clockAngleEffect = (ClockAngleEffect) create((ClockTime) value, (r8.d_2) completion);
        D_2 unit = D_2.a;
        clockAngleEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        // At 3:30 the hour angle is 90 plus half of 30, and the minute angle is
        // 180.
        ClockTime time = (ClockTime) timeState;
        z5.a_2.W(result);
        // Thirty degrees per hour. Nothing reduces hours modulo 12, so an hours value of 12 or
        // more gives an angle of 360 or more.
        float hourBaseAngle = (time.hours * 360.0f) / (float) 12;
        // Six degrees per minute. At 9:45 this gives 270, and the hour angle below becomes 270
        // plus 45/60 of 30, or 292.5.
        float minuteAngle = (((float) time.minutes) * 360.0f) / 60.0f;
        // the hour hand moves on with the minutes past the hour
        this$0.uiState.m(null, new ClockScreenState(hourBaseAngle + ((float) time.minutes) / 60.0f * (360.0f / (float) 12), minuteAngle));
        return D_2.a;
    }
}
