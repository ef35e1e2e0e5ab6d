package app.refuel;

import vehicle.display.CarEvent;

import vehicle.display.FuelRemaining;

/**
 * Suspend predicate over a CarEvent that is true when the event, cast to FuelRemaining, has litres
 * other than -1.
 */
public final class NullableStateCheck extends t8.i implements kotlin.jvm.functions.Function2 {
    public Object state;

    public NullableStateCheck(int arity, r8.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        // Each call gets a new instance holding its event in state, so no two checks share it.
        NullableStateCheck check = new NullableStateCheck(2, completion);
        check.state = value;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NullableStateCheck) this.create(value, (r8.d_2) completion)).invokeSuspend(n8.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        // A CarEvent that is not a FuelRemaining fails this cast with ClassCastException.
        return ((FuelRemaining) (CarEvent) this.state).litres != -1;
    }
}
