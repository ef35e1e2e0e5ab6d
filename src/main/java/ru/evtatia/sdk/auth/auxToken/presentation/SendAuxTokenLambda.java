/*
 * No-argument callback that builds a fresh IssueAuxTokenAction from the captured token, items and
 * hint on every invocation and dispatches it to the presenter, returning Unit.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import actions.ActionSink;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.auxToken.IssueAuxTokenAction;

public final class SendAuxTokenLambda implements Function0 {
    public final int caseIndex;
    public final ActionSink presenter;
    public final String authToken;
    public final List items;
    public final String hint;

    /**
     * caseIndex comes last here, after the values it captures.
     */
    public SendAuxTokenLambda(ActionSink presenter, String authToken, List items, String hint, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
        this.authToken = authToken;
        this.items = items;
        this.hint = hint;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so the index never changes what is dispatched; calling
        // twice dispatches two separate actions.
        switch (caseIndex) {
            case 0:
                {
                    IssueAuxTokenAction issueAuxTokenAction = new IssueAuxTokenAction(authToken, items, hint);
                    presenter.dispatch(issueAuxTokenAction);
                    return Unit.INSTANCE;
                }
            default:
                {
                    IssueAuxTokenAction issueAuxTokenAction = new IssueAuxTokenAction(authToken, items, hint);
                    presenter.dispatch(issueAuxTokenAction);
                    return Unit.INSTANCE;
                }
        }
    }
}
