package app.error;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.events.LoginViewModel;
import app.ui.helpers.UiHelpers;
import app.util.Unit;
import app.validation.ErrorMessageMapper;
import functional.BiTransformer;

/**
 * Sets the login state to loading, then emits the error mapped to a display message.
 */
public final class ErrorReportCoroutine extends SuspendLambda implements BiTransformer {
    public final LoginViewModel stateHolder;
    public final Throwable error;

    public ErrorReportCoroutine(LoginViewModel stateHolder, Throwable error, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorReportCoroutine(stateHolder, error, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a ContextHolder, or the cast throws ClassCastException.
        ErrorReportCoroutine coroutine = (ErrorReportCoroutine) create((ContextHolder) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and returns Unit, whatever the body yields.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        LoginLoading loading = LoginLoading.LOADING;
        LoginViewModel stateHolder = this.stateHolder;
        // Loading is emitted before the error, so observers see the error state last.
        stateHolder.emit(loading);
        Throwable error = this.error;
        String message = ((ErrorMessageMapper) stateHolder.messageMapper).toMessage(error);
        stateHolder.emit(new LoginError(message));
        return Unit.INSTANCE;
    }
}
