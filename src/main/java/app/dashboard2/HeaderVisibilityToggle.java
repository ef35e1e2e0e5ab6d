/*
 * Coroutine step that fades panelView of the fragment's FuelConsumptionBinding in or out for each
 * emitted Boolean. invoke makes a copy through create that holds the flag in visible, then runs
 * its invokeSuspend. invokeSuspend checks the resume value with UiHelpers.throwIfFailure and then
 * hands the view and flag to OverlayFade.fadeViewVisibility.
 */
package app.dashboard2;

import databinding.FuelConsumptionBinding;
import app.ui.helpers.UiHelpers;
import app.overlay.tint.OverlayFade;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HeaderVisibilityToggle extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean visible;
   public final FuelConsumptionFragment binding;

   public HeaderVisibilityToggle(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      HeaderVisibilityToggle toggle = new HeaderVisibilityToggle(binding, continuation);
      toggle.visible = Boolean.valueOf(((Boolean)obj).booleanValue());
      return toggle;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A null emission fails on unboxing with NullPointerException, and a non-Boolean one fails
      // on the cast with ClassCastException. Either way it fails before create runs.
      return ((HeaderVisibilityToggle)create((Boolean)((Boolean)obj).booleanValue(), (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      // Only panelView is affected; the flag goes to OverlayFade unchanged.
      OverlayFade.INSTANCE.fadeViewVisibility(((FuelConsumptionBinding)binding.getBinding()).panelView, this.visible);
      return Unit.INSTANCE;
   }
}
