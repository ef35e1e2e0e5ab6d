/*
 * A suspend lambda that handles one FinishEvent per call by routing it: ShowNextStep and
 * ShowNextRegistrationStep go to the AuthRouter together with the current route, and Finish passes
 * the access token and user account to onEvent. invoke builds a fresh copy through create, which
 * stores the event, then runs that copy's invokeSuspend at once; the body never suspends, so the
 * copy's return value is discarded and Unit is returned. Any other FinishEvent subtype throws
 * NoWhenBranchMatchedException.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.finishing.success.Finish;
import ru.evtatia.sdk.auth.finishing.success.FinishEvent;
import ru.evtatia.sdk.auth.finishing.success.ShowNextRegistrationStep;
import ru.evtatia.sdk.auth.finishing.success.ShowNextStep;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;

public final class AuthFinishingSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthRouter router;
    public final Function2 onEvent;
    public final AuthRoute.AuthFinishingSuccess route;
    /**
     * Set only by create, on the new copy; invokeSuspend on an instance whose event is null
     * matches no branch and throws.
     */
    public Object event;

    public AuthFinishingSuccessHandler(AuthRouter router,
                                AuthRoute.AuthFinishingSuccess route,
                                Function2 onEvent,
                                Continuation continuation) {
        super(2, continuation);
        this.router = router;
        this.route = route;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; on the path through invoke the result is
        // Unit, so it never throws there.
        ResultKt.throwOnFailure(result);
        FinishEvent event = (FinishEvent) this.event;
        if (event instanceof ShowNextStep) {
            router.showNextStep(((ShowNextStep) event).getProcess(), route);
        } else if (event instanceof ShowNextRegistrationStep) {
            router.showNextRegistrationStep(((ShowNextRegistrationStep) event).getProcess(), route);
        } else if (event instanceof Finish) {
            onEvent.invoke(
                    ((Finish) event).getAccessToken(),
                    ((Finish) event).getUserAccount()
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation continuation) {
        AuthFinishingSuccessHandler handler = new AuthFinishingSuccessHandler(router, route, onEvent, continuation);
        handler.event = value;
        return handler;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts throw ClassCastException if the first argument is not a FinishEvent or the
        // second is not a Continuation.
        AuthFinishingSuccessHandler flowCollector = (AuthFinishingSuccessHandler) create((FinishEvent) o, (Continuation) o2);
        Unit kUnit = Unit.INSTANCE;
        flowCollector.invokeSuspend(kUnit);
        return kUnit;
    }
}
