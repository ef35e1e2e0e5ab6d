package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import androidx.lifecycle.k0_2;

import n8.D_2;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.exception.ProcessFailure;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys;

// Stores the fields of a screen state under that screen's keys; classId selects the screen.
public final class EmailConfirmStateObserver implements B8.j_2 {
    /**
     * 0 is email confirm, 1 entry point, 2 phone call, and any other value SMS confirm. obj must
     * be that screen's State, or the cast throws ClassCastException.
     */
    public final int classId;
    public final k0_2 liveData;

    public EmailConfirmStateObserver(k0_2 liveData, int classId) {
        this.classId = classId;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                EmailConfirm.State state = (EmailConfirm.State) obj;
                // Every key is first given null, so a key the matched variant does not set cannot
                // keep a value from an earlier state.
                String sessionKey = EmailConfirmKeys.KEY_SESSION;
                this.liveData.b(null, sessionKey);
                String codeKey = EmailConfirmKeys.KEY_CONFIRM_CODE;
                this.liveData.b(null, codeKey);
                String failureKey = EmailConfirmKeys.KEY_FAILURE;
                this.liveData.b(null, failureKey);
                String progressKey = EmailConfirmKeys.KEY_PROGRESS;
                this.liveData.b(null, progressKey);
                String confirmActionKey = EmailConfirmKeys.KEY_CONFIRM_ACTION;
                this.liveData.b(null, confirmActionKey);
                // Content is the only variant that sets the confirm action. Its failure key stays
                // null.
                if (state instanceof EmailConfirm.State.Content) {
                    EmailConfirm.State.Content content = (EmailConfirm.State.Content) state;
                    this.liveData.b(content.getSession(), sessionKey);
                    this.liveData.b(content.getConfirmCode(), codeKey);
                    this.liveData.b(content.isEnabledProgressIndicator(), progressKey);
                    this.liveData.b(content.getEnabledConfirmAction(), confirmActionKey);
                } else if (state instanceof EmailConfirm.State.Error) {
                    EmailConfirm.State.Error error = (EmailConfirm.State.Error) state;
                    this.liveData.b(error.getSession(), sessionKey);
                    this.liveData.b(error.getConfirmCode(), codeKey);
                    this.liveData.b(error.isEnabledProgressIndicator(), progressKey);
                    this.liveData.b(error.getFailure(), failureKey);
                } else if (state instanceof EmailConfirm.State.Confirm) {
                    EmailConfirm.State.Confirm confirm = (EmailConfirm.State.Confirm) state;
                    this.liveData.b(confirm.getSession(), sessionKey);
                    this.liveData.b(confirm.getConfirmCode(), codeKey);
                    this.liveData.b(confirm.isEnabledProgressIndicator(), progressKey);
                } else if (state instanceof EmailConfirm.State.InitialError) {
                    this.liveData.b(((EmailConfirm.State.InitialError) state).getFailure(), failureKey);
                } else if (!(state instanceof EmailConfirm.State.Init)) {
                    throw new Ba.d_2();
                }
                return D_2.a;
            }
            case 1: {
                // This case gives no key null first. After Init, the failure key keeps whatever an
                // earlier InitialError stored.
                EntryPoint.State state = (EntryPoint.State) obj;
                if (state instanceof EntryPoint.State.InitialError) {
                    ProcessFailure failure = ((EntryPoint.State.InitialError) state).getFailure();
                    String failureKey = EntryPointViewModelFactory.KEY_FAILURE;
                    this.liveData.b(failure, failureKey);
                } else if (!(state instanceof EntryPoint.State.Init)) {
                    throw new Ba.d_2();
                }
                return D_2.a;
            }
            case 2: {
                PhoneCall.State state = (PhoneCall.State) obj;
                // Same pattern as the email case, but phone call has no confirm action key. Every
                // key gets null before the variant's fields.
                String sessionKey = PhoneCallKeys.KEY_SESSION;
                this.liveData.b(null, sessionKey);
                String codeKey = PhoneCallKeys.KEY_CONFIRM_CODE;
                this.liveData.b(null, codeKey);
                String failureKey = PhoneCallKeys.KEY_FAILURE;
                this.liveData.b(null, failureKey);
                String progressKey = PhoneCallKeys.KEY_PROGRESS;
                this.liveData.b(null, progressKey);
                // Content sets no failure, so that key stays null.
                if (state instanceof PhoneCall.State.Content) {
                    PhoneCall.State.Content content = (PhoneCall.State.Content) state;
                    this.liveData.b(content.getSession(), sessionKey);
                    this.liveData.b(content.getConfirmCode(), codeKey);
                    this.liveData.b(content.isEnabledProgressIndicator(), progressKey);
                } else if (state instanceof PhoneCall.State.Error) {
                    PhoneCall.State.Error error = (PhoneCall.State.Error) state;
                    this.liveData.b(error.getSession(), sessionKey);
                    this.liveData.b(error.getConfirmCode(), codeKey);
                    this.liveData.b(error.isEnabledProgressIndicator(), progressKey);
                    this.liveData.b(error.getFailure(), failureKey);
                } else if (state instanceof PhoneCall.State.Confirm) {
                    PhoneCall.State.Confirm confirm = (PhoneCall.State.Confirm) state;
                    this.liveData.b(confirm.getSession(), sessionKey);
                    this.liveData.b(confirm.getConfirmCode(), codeKey);
                    this.liveData.b(confirm.isEnabledProgressIndicator(), progressKey);
                } else if (state instanceof PhoneCall.State.InitialError) {
                    this.liveData.b(((PhoneCall.State.InitialError) state).getFailure(), failureKey);
                } else if (!(state instanceof PhoneCall.State.Init)) {
                    throw new Ba.d_2();
                }
                return D_2.a;
            }
            default: {
                SmsConfirm.State state = (SmsConfirm.State) obj;
                // Reached for every classId other than 0, 1 and 2. The same null-then-set pattern
                // applies to the SMS keys.
                String sessionKey = SmsConfirmKeys.KEY_SESSION;
                this.liveData.b(null, sessionKey);
                String codeKey = SmsConfirmKeys.KEY_CONFIRM_CODE;
                this.liveData.b(null, codeKey);
                String failureKey = SmsConfirmKeys.KEY_FAILURE;
                this.liveData.b(null, failureKey);
                String progressKey = SmsConfirmKeys.KEY_PROGRESS;
                this.liveData.b(null, progressKey);
                if (state instanceof SmsConfirm.State.Content) {
                    SmsConfirm.State.Content content = (SmsConfirm.State.Content) state;
                    this.liveData.b(content.getSession(), sessionKey);
                    this.liveData.b(content.getConfirmCode(), codeKey);
                    this.liveData.b(content.isEnabledProgressIndicator(), progressKey);
                } else if (state instanceof SmsConfirm.State.Error) {
                    SmsConfirm.State.Error error = (SmsConfirm.State.Error) state;
                    this.liveData.b(error.getSession(), sessionKey);
                    this.liveData.b(error.getConfirmCode(), codeKey);
                    this.liveData.b(error.isEnabledProgressIndicator(), progressKey);
                    this.liveData.b(error.getFailure(), failureKey);
                } else if (state instanceof SmsConfirm.State.Confirm) {
                    SmsConfirm.State.Confirm confirm = (SmsConfirm.State.Confirm) state;
                    this.liveData.b(confirm.getSession(), sessionKey);
                    this.liveData.b(confirm.getConfirmCode(), codeKey);
                    this.liveData.b(confirm.isEnabledProgressIndicator(), progressKey);
                } else if (state instanceof SmsConfirm.State.InitialError) {
                    this.liveData.b(((SmsConfirm.State.InitialError) state).getFailure(), failureKey);
                } else if (!(state instanceof SmsConfirm.State.Init)) {
                    throw new Ba.d_2();
                }
                return D_2.a;
            }
        }
    }
}
