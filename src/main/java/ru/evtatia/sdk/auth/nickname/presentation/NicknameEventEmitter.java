/*
 * No-argument callback that sends one action to the sink carrying the captured nickname string.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import actions.ActionSink;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.nickname.Submit;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmEvent;

public final class NicknameEventEmitter implements Function0 {
    public final int index;
    public final ActionSink sink;
    /**
     * Captured once at construction and passed unchanged into whichever action is built.
     */
    public final String nickname;

    public NicknameEventEmitter(ActionSink actionSink, String nickname, int index) {
        this.index = index;
        this.sink = actionSink;
        this.nickname = nickname;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends Submit; every other index, such as 1, sends SbpConfirmEvent with the same
        // string.
        switch (this.index) {
            case 0:
                this.sink.dispatch(new Submit(this.nickname));
                return Unit.INSTANCE;
            default:
                this.sink.dispatch(new SbpConfirmEvent(this.nickname));
                return Unit.INSTANCE;
        }
    }
}
