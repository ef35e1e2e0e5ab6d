/*
 * A coroutine body that starts loading the car brand for a BrandFragment. create saves the
 * CoroutineScope it is given into L$0. invokeSuspend then launches a CarBrandLoader in that scope
 * on the IO dispatcher, which it gets from the fragment's getBrandLookup value. The loader shares
 * the same MutableState, so whatever it sets reaches the UI.
 */
package app.carbrand;

import kotlin.jvm.functions.Function2;

import app.concurrency.CoroutineUtils;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;


import app.concurrency.AppDispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import t8.i;

public final class StyleSync extends i implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend needs it to launch the child
     * coroutine.
     */
    public Object L$0;
    public final BrandFragment this$0;
    public final MutableState $styleState;

    public StyleSync(BrandFragment fragment, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$styleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StyleSync styleSync = new StyleSync(this.this$0, this.$styleState, continuation);
        styleSync.L$0 = obj;
        return styleSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSync styleSync = (StyleSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded and Unit is returned in every case, because
        // the body only launches work and produces nothing.
        styleSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Casting the getBrandLookup value to AppDispatchers is a precondition; any other type
        // throws ClassCastException before anything is launched.
        CoroutineUtils.launch((CoroutineScope) this.L$0, ((AppDispatchers) this.this$0.getBrandLookup().getValue()).getIo(), null, new CarBrandLoader(this.this$0, this.$styleState), 2);
        return Unit.INSTANCE;
    }
}
