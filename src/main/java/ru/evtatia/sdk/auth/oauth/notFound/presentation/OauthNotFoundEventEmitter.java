/*
 * No-argument callback that sends either a registration-start or a login-start action, each tagged
 * with the process id of the captured route.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

import actions.ActionSink;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.oauth.notFound.StartLogin;
import ru.evtatia.sdk.auth.oauth.notFound.StartRegistration;
import ru.evtatia.sdk.auth.router.OauthNotFound;

public final class OauthNotFoundEventEmitter implements Function0 {
    public final int index;
    public final ActionSink sink;
    public final OauthNotFound route;

    public OauthNotFoundEventEmitter(ActionSink actionSink, OauthNotFound authRoute$OauthNotFound, int index) {
        this.index = index;
        this.sink = actionSink;
        this.route = authRoute$OauthNotFound;
    }

    @Override
    public final Object invoke() {
        // Index 0 starts registration and any other index starts login; getProcessId is read on
        // each call, not at construction.
        switch (this.index) {
            case 0:
                this.sink.dispatch(new StartRegistration(this.route.getProcessId()));
                return Unit.INSTANCE;
            default:
                this.sink.dispatch(new StartLogin(this.route.getProcessId()));
                return Unit.INSTANCE;
        }
    }
}
