/*
 * Writes the fields of a screen's current state into a SavedStateHandle, and classId picks the
 * screen: 0 for email confirm, 1 for entry point, 2 for phone call, and any other value for SMS
 * confirm. The email, phone-call and SMS branches first set each of their keys to null. They then
 * write back only the fields that the current state variant carries, so a value from an earlier
 * variant does not linger. The entry-point branch clears nothing and writes only the failure. A
 * state subtype that no branch lists throws NoWhenBranchMatchedException.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import androidx.lifecycle.SavedStateHandle;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.exception.ProcessFailure;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys;

// Stores the fields of a screen state under that screen's keys; classId selects the screen.
public final class EmailConfirmStateObserver implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Fixed at construction. It decides both the branch taken and the State type that the argument
     * is cast to, so a classId paired with the wrong state object throws ClassCastException at
     * that cast.
     */
    public final int classId;
    /**
     * Every set call in invoke writes to this handle.
     */
    public final SavedStateHandle liveData;

    public EmailConfirmStateObserver(SavedStateHandle liveData, int classId) {
        this.classId = classId;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mapping: 0 is EmailConfirm, 1 is EntryPoint, 2 is PhoneCall, and every other value,
        // negatives included, falls to default and is treated as SmsConfirm.
        switch (this.classId) {
            case 0: {
                EmailConfirm.State state = (EmailConfirm.State) obj;
                String sessionKey = EmailConfirmKeys.KEY_SESSION;
                // The reset must come before the writes. Example: after Error and then Content,
                // the failure key ends up null instead of still holding the old failure.
                this.liveData.set(sessionKey, null);
                String codeKey = EmailConfirmKeys.KEY_CONFIRM_CODE;
                this.liveData.set(codeKey, null);
                String failureKey = EmailConfirmKeys.KEY_FAILURE;
                this.liveData.set(failureKey, null);
                String progressKey = EmailConfirmKeys.KEY_PROGRESS;
                this.liveData.set(progressKey, null);
                String confirmActionKey = EmailConfirmKeys.KEY_CONFIRM_ACTION;
                this.liveData.set(confirmActionKey, null);
                if (state instanceof EmailConfirm.State.Content) {
                    EmailConfirm.State.Content content = (EmailConfirm.State.Content) state;
                    this.liveData.set(sessionKey, content.getSession());
                    this.liveData.set(codeKey, content.getConfirmCode());
                    // Content writes the confirm-action flag but no failure, so the failure key
                    // stays null from the reset.
                    this.liveData.set(progressKey, content.isEnabledProgressIndicator());
                    this.liveData.set(confirmActionKey, content.getEnableConfirmAction());
                } else if (state instanceof EmailConfirm.State.Error) {
                    EmailConfirm.State.Error error = (EmailConfirm.State.Error) state;
                    this.liveData.set(sessionKey, error.getSession());
                    this.liveData.set(codeKey, error.getConfirmCode());
                    this.liveData.set(progressKey, error.isEnabledProgressIndicator());
                    // Error writes the failure but not the confirm-action flag, which stays null.
                    this.liveData.set(failureKey, error.getFailure());
                } else if (state instanceof EmailConfirm.State.Confirm) {
                    EmailConfirm.State.Confirm confirm = (EmailConfirm.State.Confirm) state;
                    this.liveData.set(sessionKey, confirm.getSession());
                    this.liveData.set(codeKey, confirm.getConfirmCode());
                    // Confirm leaves both the failure key and the confirm-action key null.
                    this.liveData.set(progressKey, confirm.isEnabledProgressIndicator());
                } else if (state instanceof EmailConfirm.State.InitialError) {
                    // InitialError keeps only the failure, so session, code and progress stay
                    // null.
                    this.liveData.set(failureKey, ((EmailConfirm.State.InitialError) state).getFailure());
                } else if (!(state instanceof EmailConfirm.State.Init)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // The return value is Unit and carries no data.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                EntryPoint.State state = (EntryPoint.State) obj;
                // There is no reset step here, so on Init a failure stored by an earlier
                // InitialError stays in the handle.
                if (state instanceof EntryPoint.State.InitialError) {
                    ProcessFailure failure = ((EntryPoint.State.InitialError) state).getFailure();
                    // The key comes from EntryPointViewModelFactory's companion, not from a keys
                    // class like the other branches use.
                    String failureKey = EntryPointViewModelFactory.Companion.getFAILURE_KEY();
                    this.liveData.set(failureKey, failure);
                } else if (!(state instanceof EntryPoint.State.Init)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                PhoneCall.State state = (PhoneCall.State) obj;
                String sessionKey = PhoneCallKeys.KEY_SESSION;
                // Same reset-then-write pattern as email, but with four keys because phone call
                // has no confirm-action key.
                this.liveData.set(sessionKey, null);
                String codeKey = PhoneCallKeys.KEY_CONFIRM_CODE;
                this.liveData.set(codeKey, null);
                String failureKey = PhoneCallKeys.KEY_FAILURE;
                this.liveData.set(failureKey, null);
                String progressKey = PhoneCallKeys.KEY_PROGRESS;
                this.liveData.set(progressKey, null);
                if (state instanceof PhoneCall.State.Content) {
                    PhoneCall.State.Content content = (PhoneCall.State.Content) state;
                    this.liveData.set(sessionKey, content.getSession());
                    // The phone-call states expose the code through getCode rather than
                    // getConfirmCode.
                    this.liveData.set(codeKey, content.getCode());
                    this.liveData.set(progressKey, content.isEnabledProgressIndicator());
                } else if (state instanceof PhoneCall.State.Error) {
                    PhoneCall.State.Error error = (PhoneCall.State.Error) state;
                    this.liveData.set(sessionKey, error.getSession());
                    this.liveData.set(codeKey, error.getCode());
                    this.liveData.set(progressKey, error.isEnabledProgressIndicator());
                    // Error takes its failure from getConfirmationError, while InitialError below
                    // uses getFailure, yet both are written to the same failure key.
                    this.liveData.set(failureKey, error.getConfirmationError());
                } else if (state instanceof PhoneCall.State.Confirm) {
                    PhoneCall.State.Confirm confirm = (PhoneCall.State.Confirm) state;
                    this.liveData.set(sessionKey, confirm.getSession());
                    this.liveData.set(codeKey, confirm.getCode());
                    this.liveData.set(progressKey, confirm.isEnabledProgressIndicator());
                } else if (state instanceof PhoneCall.State.InitialError) {
                    this.liveData.set(failureKey, ((PhoneCall.State.InitialError) state).getFailure());
                } else if (!(state instanceof PhoneCall.State.Init)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Reached for any classId other than 0, 1 or 2, so such a value must come with an
                // SmsConfirm.State.
                SmsConfirm.State state = (SmsConfirm.State) obj;
                String sessionKey = SmsConfirmKeys.KEY_SESSION;
                // Same four-key reset as phone call, and it follows the same variant rules as the
                // email branch, minus the confirm-action key.
                this.liveData.set(sessionKey, null);
                String codeKey = SmsConfirmKeys.KEY_CONFIRM_CODE;
                this.liveData.set(codeKey, null);
                String failureKey = SmsConfirmKeys.KEY_FAILURE;
                this.liveData.set(failureKey, null);
                String progressKey = SmsConfirmKeys.KEY_PROGRESS;
                this.liveData.set(progressKey, null);
                if (state instanceof SmsConfirm.State.Content) {
                    SmsConfirm.State.Content content = (SmsConfirm.State.Content) state;
                    this.liveData.set(sessionKey, content.getSession());
                    this.liveData.set(codeKey, content.getConfirmCode());
                    this.liveData.set(progressKey, content.isEnabledProgressIndicator());
                } else if (state instanceof SmsConfirm.State.Error) {
                    SmsConfirm.State.Error error = (SmsConfirm.State.Error) state;
                    this.liveData.set(sessionKey, error.getSession());
                    this.liveData.set(codeKey, error.getConfirmCode());
                    this.liveData.set(progressKey, error.isEnabledProgressIndicator());
                    this.liveData.set(failureKey, error.getFailure());
                } else if (state instanceof SmsConfirm.State.Confirm) {
                    SmsConfirm.State.Confirm confirm = (SmsConfirm.State.Confirm) state;
                    this.liveData.set(sessionKey, confirm.getSession());
                    this.liveData.set(codeKey, confirm.getConfirmCode());
                    this.liveData.set(progressKey, confirm.isEnabledProgressIndicator());
                } else if (state instanceof SmsConfirm.State.InitialError) {
                    this.liveData.set(failureKey, ((SmsConfirm.State.InitialError) state).getFailure());
                } else if (!(state instanceof SmsConfirm.State.Init)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
