/*
 * Coroutine step that shows each emitted integer as the image resource of badgeView in the
 * fragment's FuelConsumptionBinding. invoke builds a fresh copy through create, which stores the
 * value in badgeResId, then runs that copy's invokeSuspend. invokeSuspend passes the resume value
 * to UiHelpers.throwIfFailure before it touches the view.
 */
package app.dashboard2;

import databinding.FuelConsumptionBinding;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BadgeResUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public int badgeResId;
   public final FuelConsumptionFragment binding;

   public BadgeResUpdate(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      BadgeResUpdate update = new BadgeResUpdate(binding, continuation);
      update.badgeResId = ((Number)obj).intValue();
      return update;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A null emission fails on unboxing and a non-Number one on the cast, before create runs.
      // Any Number is narrowed to int and reboxed, so a Long 4294967297 arrives as 1.
      return ((BadgeResUpdate)create((Integer)((Number)obj).intValue(), (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      ((FuelConsumptionBinding)binding.getBinding()).badgeView.setImageResource(this.badgeResId);
      return Unit.INSTANCE;
   }
}
