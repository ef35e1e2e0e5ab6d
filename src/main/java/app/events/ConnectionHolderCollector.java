package app.events;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import app.ui.helpers.UiHelpers;
import core.Unit;
import coroutines.SuspendLambda;
import data.DataHolder;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;

/**
 * Two-argument suspend lambda bound to a LoginViewModel; its body never suspends and always
 * finishes with null.
 */
public final class ConnectionHolderCollector extends SuspendLambda implements BiTransformer {
    public final LoginViewModel holder;

    public ConnectionHolderCollector(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.holder = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionHolderCollector(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((ConnectionHolderCollector) create((ContextHolder) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        // The body's result is dropped, so callers always get null.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        // Acquires and releases the holder's monitor without doing any work under it.
        synchronized ((DataHolder) this.holder.dataProvider.get()) {
        }
        return null;
    }
}
