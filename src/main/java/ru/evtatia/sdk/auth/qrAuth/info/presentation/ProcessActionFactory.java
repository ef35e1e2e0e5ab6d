/*
 * Zero-argument callback that dispatches an action for the current QR auth process: code 0 sends
 * AcceptRequest, any other code sends LoadInfo, both carrying the processId from authInfo.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import actions.ActionSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.qrAuth.info.AcceptRequest;
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;

public final class ProcessActionFactory implements Function0 {
    public final int switching_field;
    public final ActionSink sink;
    public final QrAuthRoute.AuthInfo authInfo;

    public ProcessActionFactory(ActionSink actionSink, QrAuthRoute.AuthInfo qrAuthRoute$AuthInfo, int i3) {
        this.switching_field = i3;
        this.sink = actionSink;
        this.authInfo = qrAuthRoute$AuthInfo;
    }

    @Override
    public final Object invoke() {
        // The process id is read on each call rather than at construction, so authInfo must be
        // non-null when invoked; for example, code 1 sends LoadInfo carrying that id.
        int i3 = this.switching_field;
        Unit unit = Unit.INSTANCE;
        ActionSink actionSink = this.sink;
        switch (i3) {
            case 0:
                actionSink.dispatch(new AcceptRequest(this.authInfo.getProcessId()));
                return unit;
            default:
                actionSink.dispatch(new LoadInfo(this.authInfo.getProcessId()));
                return unit;
        }
    }
}
