/*
 * No-argument callback that, when invoked, builds one event from the captured EmailConfirm route
 * and sends it to the captured sink. The id fixed at construction chooses the event kind, and
 * every branch returns Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import action.ActionSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.email.confirm.CheckExpiration;
import ru.evtatia.sdk.auth.email.confirm.Forgot;
import ru.evtatia.sdk.auth.email.confirm.Retry;
import ru.evtatia.sdk.auth.router.AuthRoute;

public final class EmailConfirmEventFunction implements Function0 {
    public final int id;
    public final ActionSink $eventSink;
    public final AuthRoute.EmailConfirm route;

    public EmailConfirmEventFunction(ActionSink $eventSink, AuthRoute.EmailConfirm $route, int value) {
        this.id = value;
        this.$eventSink = $eventSink;
        this.route = $route;
    }

    @Override
    public final Object invoke() {
        // Id 0 sends Forgot and id 1 sends Retry. Any other value, negatives included, sends
        // CheckExpiration. Each event carries the route's process type and process id as read at
        // the moment of invocation.
        switch (this.id) {
            case 0:
                {
                    AuthRoute.EmailConfirm affirm = this.route;
                    Forgot forgot = new Forgot(affirm.getProcessType(), affirm.getProcessId());
                    this.$eventSink.send(forgot);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AuthRoute.EmailConfirm affirm = this.route;
                    Retry retry = new Retry(affirm.getProcessType(), affirm.getProcessId());
                    this.$eventSink.send(retry);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AuthRoute.EmailConfirm affirm = this.route;
                    // Only this branch also reads the route's expiry, passing its unwrapped
                    // getValue into the event.
                    CheckExpiration checkExpiration = new CheckExpiration(affirm.getProcessType(), affirm.getProcessId(), affirm.getExpireAt().getValue());
                    this.$eventSink.send(checkExpiration);
                    return Unit.INSTANCE;
                }
        }
    }
}
