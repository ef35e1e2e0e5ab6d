/*
 * Zero-argument callback that sends one fixed action to an ActionSink, chosen by the integer given
 * at construction, so one class serves click handlers across the QR auth, auth selection, SBP bank
 * list and two-factor screens. The integer never changes, so each instance always dispatches the
 * same action.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import actions.ActionSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.qrAuth.info.ReturnToStart;
import ru.evtatia.sdk.auth.qrAuth.info.ShowRetry;
import ru.evtatia.sdk.auth.qrAuth.success.SuccessScreenShown;
import ru.evtatia.sdk.auth.select.ChooseOption;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListBack;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListReload;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRetry;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the action: 0 to 14 map to listed cases, and any other value, negatives included,
     * falls to the default.
     */
    public final int switching_field;
    public final ActionSink sink;

    public ActionDispatcher(ActionSink actionSink, int i3) {
        this.switching_field = i3;
        this.sink = actionSink;
    }

    @Override
    public final Object invoke() {
        // Some codes share an action: 0 and 2 both send ReturnToStart, 3 and 4 send
        // SuccessScreenShown, and 13 sends the same SmsConfirm RestartSession as the default. For
        // example, a dispatcher built with 7 sends BankListBack on every call.
        switch (this.switching_field) {
            case 0:
                this.sink.dispatch(ReturnToStart.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.sink.dispatch(ShowRetry.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.sink.dispatch(ReturnToStart.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.sink.dispatch(SuccessScreenShown.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.sink.dispatch(SuccessScreenShown.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.sink.dispatch(ChooseOption.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.sink.dispatch(BankListRetry.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.sink.dispatch(BankListBack.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.sink.dispatch(BankListReload.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.sink.dispatch(EmailConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.sink.dispatch(EntryPoint.Action.RestartLoadingContext.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.sink.dispatch(PhoneCall.Action.NextAvailableSession.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.sink.dispatch(PhoneCall.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.sink.dispatch(SmsConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.sink.dispatch(SmsConfirm.Action.ShowHelp.INSTANCE);
                return Unit.INSTANCE;
            // Reached for 15 or above and for negatives, so an unlisted code restarts the SMS
            // session instead of failing.
            default:
                this.sink.dispatch(SmsConfirm.Action.RestartSession.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
