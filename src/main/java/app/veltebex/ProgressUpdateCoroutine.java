/*
 * Turns each pair of fuel remaining and power reserve into the share of the tank used and passes
 * all three to VelteBexViewModel.updateFuelState. The tank size is read from the owner's
 * fuelVolume counter as each pair arrives. invoke runs a fresh copy per pair; the body never
 * suspends.
 */
package app.veltebex;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.ui.helpers.UiHelpers;
import app.util.Pair;
import app.util.Unit;
import vehicle.display.FuelRemaining;
import vehicle.display.PowerReserve;
import functional.BiTransformer;

import java.util.concurrent.atomic.AtomicInteger;

public final class ProgressUpdateCoroutine extends SuspendLambda implements BiTransformer {
    public final VelteBexViewModel owner;
    public Object values;

    public ProgressUpdateCoroutine(VelteBexViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProgressUpdateCoroutine coroutine = new ProgressUpdateCoroutine(owner, completion);
        // The pair is kept on the copy because invokeSuspend receives only the resume value.
        coroutine.values = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ProgressUpdateCoroutine coroutine = (ProgressUpdateCoroutine) create((Pair) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        Pair values = (Pair) this.values;
        FuelRemaining remaining = (FuelRemaining) values.first;
        PowerReserve reserve = (PowerReserve) values.second;
        VelteBexViewModel owner = this.owner;
        AtomicInteger fuelVolume = owner.fuelVolume;
        int volume = fuelVolume.get();
        float fallback = 0.0F;
        float fraction;
        // Share of the tank already used; anything outside 0..1 falls back to 0
        if (volume != 0) {
            // Example: volume 50 with 20 litres left gives 1 - 20/50 = 0.6; with 60 litres left it
            // gives -0.2, which the range check below replaces with 0.
            fraction = 1.0F - remaining.litres / fuelVolume.floatValue();
        } else {
            fraction = 0.0F;
        }
        // A NaN fraction fails both comparisons, so it is passed as 0 as well.
        VelteBexViewModel.updateFuelState(owner, remaining, reserve, 0.0F <= fraction && fraction <= 1.0F ? fraction : fallback);
        return Unit.INSTANCE;
    }
}
