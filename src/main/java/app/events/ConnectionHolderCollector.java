/*
 * A coroutine body bound to a LoginViewModel. When it runs, it takes and releases the monitor of
 * the DataHolder reached through DataHolderKt.getDataProvider. invoke builds a fresh copy for the
 * given continuation, runs it directly, and returns null instead of the suspended marker.
 */
package app.events;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.DataHolder;
import data.DataHolderKt;
import functional.BiTransformer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConnectionHolderCollector extends SuspendLambda implements BiTransformer {
    public final LoginViewModel holder;

    public ConnectionHolderCollector(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.holder = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the same holder, so the instance that created it
        // is left untouched.
        return new ConnectionHolderCollector(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((ConnectionHolderCollector) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before the lock, so anything this helper raises leaves the
        // monitor untaken. The synchronized block needs a non-null DataHolder, or it throws
        // NullPointerException.
        UiHelpers.throwIfFailure(obj);
        // Acquires and releases the holder's monitor without doing any work under it.
        synchronized ((DataHolder) DataHolderKt.getDataProvider(this.holder).get()) {
        }
        return null;
    }
}
