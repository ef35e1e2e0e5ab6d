/*
 * No-argument callback that sends a social-account action for the captured provider to the sink.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import actions.ActionSink;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.passport.StartBindingSocialAccount;
import ru.evtatia.sdk.auth.passport.UnbindSocialAccount;

public final class PassportEventEmitter implements Function0 {
    public final int index;
    public final ActionSink sink;
    /**
     * Stored once, so repeated calls send actions that compare equal each time.
     */
    public final OauthServiceProvider serviceProvider;

    public PassportEventEmitter(ActionSink actionSink, OauthServiceProvider oauthServiceProvider, int index) {
        this.index = index;
        this.sink = actionSink;
        this.serviceProvider = oauthServiceProvider;
    }

    @Override
    public final Object invoke() {
        // Index 0 unbinds the provider; any other index, such as 1, starts binding it.
        switch (this.index) {
            case 0:
                this.sink.dispatch(new UnbindSocialAccount(this.serviceProvider));
                return Unit.INSTANCE;
            default:
                this.sink.dispatch(new StartBindingSocialAccount(this.serviceProvider));
                return Unit.INSTANCE;
        }
    }
}
