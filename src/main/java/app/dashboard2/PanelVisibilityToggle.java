/*
 * Coroutine step that fades titleView, iconView and badgeView of the fragment's
 * FuelConsumptionBinding together for each emitted Boolean. invoke builds a copy through create
 * that holds the flag in visible, then runs its invokeSuspend. After UiHelpers.throwIfFailure
 * checks the resume value, each view goes to OverlayFade.fadeViewVisibility with the same flag.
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

public final class PanelVisibilityToggle extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean visible;
   public final FuelConsumptionFragment binding;

   public PanelVisibilityToggle(FuelConsumptionFragment fragment, Continuation continuation) {
      super(2, continuation);
       binding = fragment;
   }

   public final Continuation create(Object obj, Continuation continuation) {
      PanelVisibilityToggle toggle = new PanelVisibilityToggle(binding, continuation);
      toggle.visible = Boolean.valueOf(((Boolean)obj).booleanValue());
      return toggle;
   }

   public final Object invoke(Object obj, Object obj2) {
      // A null emission fails on unboxing with NullPointerException. A non-Boolean emission fails
      // on the cast with ClassCastException.
      return ((PanelVisibilityToggle)create((Boolean)((Boolean)obj).booleanValue(), (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      UiHelpers.throwIfFailure(obj);
      // The flag is read once, so all three views get the same value.
      boolean visible = this.visible;
      // The binding is fetched again before each view. The fades start in the order title, icon,
      // badge.
      FuelConsumptionBinding binding2 = (FuelConsumptionBinding)binding.getBinding();
      OverlayFade.INSTANCE.fadeViewVisibility(binding2.titleView, visible);
      FuelConsumptionBinding binding3 = (FuelConsumptionBinding)binding.getBinding();
      OverlayFade.INSTANCE.fadeViewVisibility(binding3.iconView, visible);
      FuelConsumptionBinding binding4 = (FuelConsumptionBinding)binding.getBinding();
      OverlayFade.INSTANCE.fadeViewVisibility(binding4.badgeView, visible);
      return Unit.INSTANCE;
   }
}
