/*
 * Suspend lambda that runs with loaded settings and, on each run, launches a connection-state
 * fetch in the view model's viewModelScope. Its body then returns Unit without suspending.
 */
package app.di;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import app.concurrency.CoroutineUtils;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import carimage.FailureLogger;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.model.LoadedSettings;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ReloadCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The settings argument is not kept; the copy only carries the view model over to the new
        // continuation.
        return new ReloadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance on each call and runs its body directly, returning Unit. The first
        // argument must be a LoadedSettings or the cast throws.
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((LoadedSettings) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before anything is launched.
        mainViewModel.getClass();
        // Passes a FailureLogger built on CoroutineExceptionHandler.Key to launch. Each launch
        // creates a new FetchConnectionStateCoroutine for the view model.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(mainViewModel), new FailureLogger(CoroutineExceptionHandler.Key, 3), null,
                (scope, completion) -> new FetchConnectionStateCoroutine(mainViewModel).run(completion), 2);
        return Unit.INSTANCE;
    }
}
