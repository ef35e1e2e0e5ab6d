package app.dashboard2;

import car.CarImages;
import databinding.FuelConsumptionBinding;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that hands each emitted CarImages to the car view's image setter.
 */
public final class CarImagesUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object carImages;
   public final FuelConsumptionFragment binding;

   public CarImagesUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      CarImagesUpdate update = new CarImagesUpdate(binding, continuation);
      update.carImages = obj;
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // The cast rejects any emission that is not a CarImages with ClassCastException before a
      // copy is made.
      return ((CarImagesUpdate)create((CarImages)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result so the car view never receives images from a failed step.
      UiHelpers.throwIfFailure(obj);
      ((FuelConsumptionBinding)binding.getBinding()).ivCar.setCarImages((CarImages)this.carImages);
      return Unit.INSTANCE;
   }
}
