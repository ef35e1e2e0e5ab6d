/*
 * No-argument callback that sends one fixed action object to the captured sink and always returns
 * Unit. The action is chosen by the id set at construction. Each branch sends a shared INSTANCE,
 * so repeated invocations with one id send the same object every time. The actions come from many
 * packages of the auth code: email confirm and enter, finishing failure, loading, login, OAuth
 * failure, passport, password, phone and QR auth failure.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import action.ActionSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.email.confirm.EmailConfirmCancelled;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmResendRequested;
import ru.evtatia.sdk.auth.email.confirm.RestartProcess;
import ru.evtatia.sdk.auth.email.enter.EmailEnterBack;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureDismiss;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureExit;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureReport;
import ru.evtatia.sdk.auth.finishing.failure.FinishingFailureRetry;
import ru.evtatia.sdk.auth.loading.LoadingCancel;
import ru.evtatia.sdk.auth.login.LoginBack;
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureDismiss;
import ru.evtatia.sdk.auth.passport.PassportBack;
import ru.evtatia.sdk.auth.passport.PassportClose;
import ru.evtatia.sdk.auth.passport.PassportDismiss;
import ru.evtatia.sdk.auth.passport.PassportFailure;
import ru.evtatia.sdk.auth.passport.PassportReopen;
import ru.evtatia.sdk.auth.passport.PassportRetry;
import ru.evtatia.sdk.auth.passport.PassportSuccess;
import ru.evtatia.sdk.auth.password.create.PasswordCreateBack;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterBack;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterForgot;
import ru.evtatia.sdk.auth.password.finish.PasswordFinishDone;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBack;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmRetry;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterSubmit;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureDismiss;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureRetry;

public final class RouteEventFunction implements Function0 {
    public final int id;
    /**
     * The sink is final, so every invocation of one instance sends to the same sink.
     */
    public final ActionSink $eventSink;

    /**
     * The id is not checked: any int is accepted, and values outside 0 to 28 reach the default
     * branch. For example, an instance built with id 14 sends PassportRetry.INSTANCE on each call.
     */
    public RouteEventFunction(ActionSink $eventSink, int value) {
        this.id = value;
        this.$eventSink = $eventSink;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 2 send the email confirm actions EmailConfirmResendRequested,
            // RestartProcess and EmailConfirmCancelled; id 3 sends EmailEnterBack.
            case 0:
                {
                    EmailConfirmResendRequested action = EmailConfirmResendRequested.INSTANCE;
                    // No branch catches anything, so an exception thrown by send propagates out of
                    // invoke and no Unit is returned.
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // This is the email confirm RestartProcess, whose equals accepts any
                    // RestartProcess object and whose hash is fixed.
                    RestartProcess action = RestartProcess.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    EmailConfirmCancelled action = EmailConfirmCancelled.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    EmailEnterBack action = EmailEnterBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Ids 4 to 7 send the four finishing failure actions in the order Retry,
                    // Dismiss, Exit, Report.
                    FinishingFailureRetry action = FinishingFailureRetry.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    FinishingFailureDismiss action = FinishingFailureDismiss.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    FinishingFailureExit action = FinishingFailureExit.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    FinishingFailureReport action = FinishingFailureReport.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Id 8 sends the only loading action.
                    LoadingCancel action = LoadingCancel.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Ids 9 and 10 both send LoginBack.INSTANCE, so a sink cannot tell them apart
                    // from the action it receives.
                    LoginBack action = LoginBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    LoginBack action = LoginBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Id 11 sends the only OAuth failure action.
                    OAuthFailureDismiss action = OAuthFailureDismiss.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Ids 12 to 18 send the seven passport actions in the order Success, Failure,
                    // Retry, Close, Reopen, Dismiss, Back.
                    PassportSuccess action = PassportSuccess.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PassportFailure action = PassportFailure.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    PassportRetry action = PassportRetry.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    PassportClose action = PassportClose.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    PassportReopen action = PassportReopen.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    PassportDismiss action = PassportDismiss.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    PassportBack action = PassportBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Ids 19 to 22 go to the password packages: create back, enter back, enter
                    // forgot, then finish done.
                    PasswordCreateBack action = PasswordCreateBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    PasswordEnterBack action = PasswordEnterBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    PasswordEnterForgot action = PasswordEnterForgot.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    PasswordFinishDone action = PasswordFinishDone.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    // Ids 23 and 24 send the phone confirm actions Back and Retry; ids 25 and 26
                    // send the phone enter ones.
                    PhoneConfirmBack action = PhoneConfirmBack.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    PhoneConfirmRetry action = PhoneConfirmRetry.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    // The phone enter RestartProcess: it differs from the class sent in case 1.
                    ru.evtatia.sdk.auth.phone.enter.RestartProcess action = ru.evtatia.sdk.auth.phone.enter.RestartProcess.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    PhoneEnterSubmit action = PhoneEnterSubmit.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    // Ids 27 and 28 send the QR auth failure actions Dismiss and Retry.
                    QrAuthFailureDismiss action = QrAuthFailureDismiss.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    QrAuthFailureRetry action = QrAuthFailureRetry.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any id outside 0 to 28, negatives included, lands here and sends the same
                    // QrAuthFailureDismiss as id 27. For example, id 29 or id -1 both dismiss, and
                    // no error is raised.
                    QrAuthFailureDismiss action = QrAuthFailureDismiss.INSTANCE;
                    this.$eventSink.send(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
