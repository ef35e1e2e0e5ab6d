/*
 * Reports a login failure to the LoginViewModel as a two-argument suspend lambda: it dispatches
 * the end of loading, maps the captured Throwable to text and dispatches that as a LoginError.
 * invoke runs a fresh copy from create once with Unit and returns Unit, since the body never
 * suspends.
 */
package app.error;

import app.ui.helpers.UiHelpers;
import app.events.LoginViewModel;
import app.validation.ErrorMessageMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel stateHolder;
    public final Throwable error;

    public ErrorReportCoroutine(LoginViewModel stateHolder, Throwable error, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; every copy carries the same view model and error.
        return new ErrorReportCoroutine(stateHolder, error, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ErrorReportCoroutine coroutine = (ErrorReportCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        LoadingStopped loading = LoadingStopped.INSTANCE;
        LoginViewModel stateHolder = this.stateHolder;
        // Loading ends before the error is sent, so observers see the two events in that order.
        stateHolder.dispatch(loading);
        Throwable error = this.error;
        // getScreenSwitcher must return an ErrorMessageMapper, or the cast throws
        // ClassCastException.
        String message = ((ErrorMessageMapper) stateHolder.getScreenSwitcher()).toMessage(error);
        stateHolder.dispatch(new LoginError(message));
        return Unit.INSTANCE;
    }
}
