/*
 * Coroutine step that copies each emitted CarLightsState onto the turn lights of ivCar in the
 * fragment's FuelConsumptionBinding. invoke makes a copy through create that holds the state in
 * lights, then runs its invokeSuspend. After UiHelpers.throwIfFailure checks the resume value, the
 * left and right lights are set one after the other.
 */
package app.dashboard2;

import databinding.FuelConsumptionBinding;
import app.lights.CarLightsState;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TurnLightsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object lights;
   public final FuelConsumptionFragment binding;

   public TurnLightsUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      TurnLightsUpdate update = new TurnLightsUpdate(binding, continuation);
      update.lights = obj;
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A value that is not a CarLightsState throws ClassCastException here. Null passes the cast
      // but fails later, when its getters are called.
      return ((TurnLightsUpdate)create((CarLightsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      // Both sides are read from this single state, so one emission sets the left and right lights
      // from the same values.
      CarLightsState lights = (CarLightsState)this.lights;
      FuelConsumptionBinding binding2 = (FuelConsumptionBinding)binding.getBinding();
      // The two sides are set independently, so a state with only the left light enabled shows the
      // left light and hides the right one.
      binding2.ivCar.setCarLeftTurnLightVisible(lights.getLeftTurnLightEnabled());
      FuelConsumptionBinding binding3 = (FuelConsumptionBinding)binding.getBinding();
      binding3.ivCar.setCarRightTurnLightVisible(lights.getRightTurnLightEnabled());
      return Unit.INSTANCE;
   }
}
