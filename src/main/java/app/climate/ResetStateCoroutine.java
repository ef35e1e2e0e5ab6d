package app.climate;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import app.overlay.tint.OverlayInitializer;
import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

import lang.Unit;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

/**
 * Coroutine body whose only effect is to make sure the climate controller exists.
 */
public final class ResetStateCoroutine extends SuspendLambda implements BiTransformer {

    public final ClimateViewModel owner;

    public ResetStateCoroutine(ClimateViewModel climateViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = climateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) create((ContextHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never returned, so the body always finishes in a single step
        // without suspending.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        // Only reads the lazy value so that it gets created.
        ((OverlayInitializer) this.owner.lazyClimateController.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
