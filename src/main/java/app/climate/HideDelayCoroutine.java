/*
 * Single-step coroutine that restarts a one-second delayed tint update on the climate overlay's
 * view. invoke creates a copy tied to the given continuation and runs its body once. The body
 * never suspends and returns Unit.
 */
package app.climate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.listener.TintUpdater;
import app.overlay.tint.TintOverlay;
import app.ui.helpers.UiHelpers;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HideDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClimateViewModel owner;

    public HideDelayCoroutine(ClimateViewModel climateViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = climateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideDelayCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        // lazyClimateView supplies the TintOverlay; only its view and tintUpdater are used.
        TintOverlay climateController = (TintOverlay) this.owner.lazyClimateView.getValue();
        View parentView = climateController.view;
        TintUpdater runnable = climateController.tintUpdater;
        // Restart the delayed update: drop any pending run, then schedule a new one.
        if (parentView != null) {
            parentView.removeCallbacks(runnable);
        }
        // view is read again before posting, and a null view means nothing is removed or
        // scheduled. Calling this at 0 ms and again at 400 ms leaves a single pending run, firing
        // at 1400 ms.
        parentView = climateController.view;
        if (parentView != null) {
            parentView.postDelayed(runnable, 1000L);
        }
        return Unit.INSTANCE;
    }
}
