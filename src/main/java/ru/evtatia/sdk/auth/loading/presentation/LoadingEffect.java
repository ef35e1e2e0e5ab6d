/*
 * Coroutine body that sends a Load action to the sink, built from the route's forced-registration
 * flag, unless the shared in-progress state already reads true. The caller supplies the sink,
 * route and Compose state. create copies them into a fresh instance for each run, and invoke runs
 * that instance through in one step.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.loading.Load;

import ru.evtatia.sdk.auth.router.AuthRoute;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import actions.ActionSink;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionSink sink;
    public final AuthRoute.AuthLoading loading;
    public final MutableState inProgress;

    public LoadingEffect(ActionSink actionSink, AuthRoute.AuthLoading authRoute$AuthLoading, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.sink = actionSink;
        this.loading = authRoute$AuthLoading;
        this.inProgress = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingEffect(this.sink, this.loading, this.inProgress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        // obj must be a CoroutineScope and continuationObj a Continuation, or these casts throw
        // ClassCastException.
        LoadingEffect loadingEffect = (LoadingEffect) create((CoroutineScope) obj, (Continuation) continuationObj);
        Unit unit = Unit.INSTANCE;
        loadingEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so no action is sent in that
        // case.
        ResultKt.throwOnFailure(obj);
        // This check keeps a second Load from being sent while one is running; a null state value
        // throws NullPointerException on unboxing.
        if (!((Boolean) this.inProgress.getValue()).booleanValue()) {
            this.sink.dispatch(new Load(this.loading.isForcedRegistration()));
        }
        return Unit.INSTANCE;
    }
}
