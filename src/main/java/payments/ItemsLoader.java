/*
 * Two-argument suspend lambda. create makes a new instance that shares the holder, invoke creates
 * one and runs invokeSuspend directly, and invokeSuspend reads holder.source without ever
 * suspending.
 */
package payments;

import app.ui.helpers.UiHelpers;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine lambda that returns the list held by the lazy source of {@link ItemsHolder}.
 */
public final class ItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsHolder holder;

    public ItemsLoader(ItemsHolder holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped, so the result depends only on holder.
        return new ItemsLoader(holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ItemsLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes only to this check and nowhere else.
        UiHelpers.throwIfFailure(result);

        // The cast throws ClassCastException if the lazy value is not a List, while a null value
        // passes the cast.
        return (List) holder.source.getValue();
    }
}
