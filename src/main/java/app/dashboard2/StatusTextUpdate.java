/*
 * Coroutine step that writes each emitted CharSequence into statusView of the fragment's
 * FuelConsumptionBinding. invoke copies the step through create with the value, then runs its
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

public final class StatusTextUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final FuelConsumptionFragment binding;

   public StatusTextUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      StatusTextUpdate update = new StatusTextUpdate(binding, continuation);
      update.value = obj;
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A non-CharSequence emission throws ClassCastException here. A null emission passes the
      // cast and reaches setText as null.
      return ((StatusTextUpdate)create((CharSequence)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      ((FuelConsumptionBinding)binding.getBinding()).statusView.setText((CharSequence)this.value);
      return Unit.INSTANCE;
   }
}
