/*
 * Coroutine step that sets each emitted integer as the image resource of iconView in the
 * fragment's FuelConsumptionBinding. invoke creates a copy through create carrying the value in
 * iconResId, then runs invokeSuspend on it. invokeSuspend checks the resume value with
 * UiHelpers.throwIfFailure first.
 */
package app.dashboard2;

import databinding.FuelConsumptionBinding;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IconResUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public int iconResId;
   public final FuelConsumptionFragment binding;

   public IconResUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      IconResUpdate update = new IconResUpdate(binding, continuation);
      update.iconResId = ((Number)obj).intValue();
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A null or non-Number emission fails here before create. Other Numbers are narrowed by
      // intValue, so a Long 4294967298 becomes 2.
      return ((IconResUpdate)create((Integer)((Number)obj).intValue(), (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      ((FuelConsumptionBinding)binding.getBinding()).iconView.setImageResource(this.iconResId);
      return Unit.INSTANCE;
   }
}
