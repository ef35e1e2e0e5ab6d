/*
 * As a two-argument suspend lambda, puts the LoginViewModel into its loading state and then asks
 * its router to open a screen built from the captured request id and ParsedErrorException. invoke
 * runs a fresh copy from create once with Unit and returns Unit; the body never suspends, so both
 * steps finish before invoke returns.
 */
package app.error;

import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.events.LoginViewModel;
import app.fragment.FragmentProvider;
import com.github.terrakok.cicerone.Router;
import app.network.ParsedErrorException;
import registration.SuccessScreenAction;
import app.ui.helpers.UiHelpers;
import app.util.Unit;
import functional.BiTransformer;

public final class RequestCoroutine extends SuspendLambda implements BiTransformer {
    public final LoginViewModel stateHolder;
    public final String requestId;
    public final ParsedErrorException params;

    public RequestCoroutine(LoginViewModel stateHolder, String requestId, ParsedErrorException params, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.requestId = requestId;
        this.params = params;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String requestId = this.requestId;
        ParsedErrorException paramsCopy = params;
        // Only the completion differs between copies; the first argument of create is ignored.
        return new RequestCoroutine(stateHolder, requestId, paramsCopy, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A first argument that is not a ContextHolder makes this cast throw before any state
        // changes.
        RequestCoroutine coroutine = (RequestCoroutine) create((ContextHolder) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        LoginLoading loading = LoginLoading.LOADING;
        LoginViewModel stateHolder = this.stateHolder;
        // Loading is emitted before navigation, so it is already set when the new screen is
        // requested.
        stateHolder.emit(loading);
        Router router = stateHolder.getRouter();
        SuccessScreenAction action = new SuccessScreenAction(requestId, params, 1);
        router.navigateTo(new FragmentProvider(action));
        return Unit.INSTANCE;
    }
}
