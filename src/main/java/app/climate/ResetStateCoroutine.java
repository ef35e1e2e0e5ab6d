/*
 * Single-step coroutine that reads the owner's lazyClimateController, casts it to
 * OverlayInitializer and returns Unit without suspending. invoke builds a copy bound to the new
 * continuation and runs it at once.
 */
package app.climate;

import kotlin.coroutines.Continuation;
import app.overlay.tint.OverlayInitializer;
import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        return ((ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        // Only reads the lazy value so that it gets created.
        ((OverlayInitializer) this.owner.lazyClimateController.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
