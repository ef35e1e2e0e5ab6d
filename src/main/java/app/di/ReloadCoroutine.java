package app.di;

import androidx.lifecycle.n0_2;

import app.base.Unit;
import app.concurrency.CoroutineUtils;
import app.concurrency.HandlerKey;
import app.continuations.SuspendLambda;
import app.coroutines.Continuation;
import functional.BiTransformer;
import app.handlers.HandlerElement;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultChecks;
import app.signals.ReloadSignal;

/**
 * Reacts to each ReloadSignal by launching a connection state fetch in the view model's scope.
 */
public final class ReloadCoroutine extends SuspendLambda implements BiTransformer {
    public final MainViewModel viewModel;

    public ReloadCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The signal value is dropped; every reload behaves the same.
        return new ReloadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((ReloadSignal) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Fails with NullPointerException here if viewModel is null.
        mainViewModel.getClass();
        // The fetch is launched, not awaited, so this returns at once and several reloads can
        // start several fetches.
        CoroutineUtils.launch(n0_2.k(mainViewModel), new HandlerElement(HandlerKey.INSTANCE, 3), null, new FetchConnectionStateCoroutine(mainViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
