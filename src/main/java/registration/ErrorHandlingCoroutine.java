package registration;

import app.concurrency.ContextHolder;
import app.coroutine.Continuation;
import app.coroutine.context.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

/**
 * Reports a failure. It dispatches LoadingEvent, then maps the stored throwable to text and
 * dispatches RegisterError with it.
 */
public final class ErrorHandlingCoroutine extends SuspendLambda implements BiTransformer {
    public final RegistrationViewModel owner;
    public final Throwable value;

    public ErrorHandlingCoroutine(RegistrationViewModel registrationViewModel, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.owner = registrationViewModel;
        this.value = th2;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorHandlingCoroutine(this.owner, this.value, continuation);
    }

    @Override  // functional.BiTransformer
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built per call, so runs never share state. Its result is discarded
        // and Unit is always returned.
        ErrorHandlingCoroutine errorHandlingCoroutine =
                (ErrorHandlingCoroutine)this.create(((ContextHolder) obj), ((Continuation) obj2));
        Unit obj3 = Unit.INSTANCE;
        errorHandlingCoroutine.invokeSuspend(obj3);

        return obj3;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Runs before any dispatch, so anything it throws stops both events.
        UiHelpers.throwIfFailure(obj);

        LoadingEvent obj2 = LoadingEvent.INSTANCE;
        RegistrationViewModel viewModel = this.owner;
        viewModel.dispatch(obj2);

        Throwable error = this.value;
        // Only the mapped message is dispatched, never the throwable itself.
        String message = viewModel.messageMapper.map(error);
        viewModel.dispatch(new RegisterError(message));

        return Unit.INSTANCE;
    }
}
