/*
 * Coroutine step that writes each emitted String into titleView of the fragment's
 * FuelConsumptionBinding. invoke makes a copy through create holding the value, then runs its
 * invokeSuspend. invokeSuspend checks the resume value with UiHelpers.throwIfFailure before
 * setting the text.
 */
package app.dashboard2;

import databinding.FuelConsumptionBinding;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TitleTextUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FuelConsumptionFragment binding;

   public TitleTextUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      TitleTextUpdate update = new TitleTextUpdate(binding, continuation);
      update.value = obj;
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // The cast is to String, not CharSequence, so a styled CharSequence that is not a String
      // throws ClassCastException. Null still passes.
      return ((TitleTextUpdate)create((String)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      ((FuelConsumptionBinding)binding.getBinding()).titleView.setText((String)this.value);
      return Unit.INSTANCE;
   }
}
