/*
 * A Function2 of Composer and Integer that re-invokes one of three composables with arguments
 * captured at construction: kind 0 calls EmailEnterScreen, kind 1 PhoneEnterScreen, and any other
 * value PhoneEnterForm. Each constructor fixes kind and fills the shared, loosely typed fields, so
 * several fields hold different types per kind and are cast back in invoke. Every branch ORs
 * changed with 1 and normalises it with updateChangedFlags before the call.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.ComposeState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterContent;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt;

public final class EmailEnterScreenLambda implements Function2 {
    public final int kind;
    public final Object content;
    /**
     * Holds a ComposeState for kind 0 and a ProcessType for kinds 1 and 2.
     */
    public final Object stateOrProcessType;
    public final Config config;
    /**
     * Holds a RemoteConfig for kind 0 and an OauthLinkStatus for kinds 1 and 2.
     */
    public final Object remoteConfigOrLinkStatus;
    public final boolean flag;
    /**
     * Holds a String for kinds 0 and 2, but the Function1 result callback for kind 1.
     */
    public final Object textOrCallback;
    public final Function1 onAction;
    public final Function0 onBack;
    /**
     * Typed as the common Function supertype because kinds 0 and 1 store a Function0 here and kind
     * 2 a Function1.
     */
    public final Function callback;
    /**
     * Changed-flags from the call site; each branch ORs in 1 before updateChangedFlags.
     */
    public final int changed;

    public EmailEnterScreenLambda(EmailEnterContent content, ComposeState state, Config config,
            RemoteConfig remoteConfig, boolean flag, String text, Function1 onAction, Function0 onBack,
            Function0 callback, int changed) {
        this.kind = 0;
        this.content = content;
        this.stateOrProcessType = state;
        this.config = config;
        this.remoteConfigOrLinkStatus = remoteConfig;
        this.flag = flag;
        this.textOrCallback = text;
        this.onAction = onAction;
        this.onBack = onBack;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The Integer argument above is only type-checked and its value is not used.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 onBack = this.onBack;
                    // This cast works only because the kind-0 constructor stores a Function0 in
                    // callback.
                    Function0 callback = (Function0) this.callback;
                    EmailEnterScreenKt.EmailEnterScreen((EmailEnterContent) content, (ComposeState) stateOrProcessType,
                            config, (RemoteConfig) remoteConfigOrLinkStatus, flag, (String) textOrCallback, onAction,
                            onBack, callback, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The argument order differs from the field order: onBack comes before
                    // onAction, and textOrCallback is passed last as the Function1.
                    PhoneEnterScreenKt.PhoneEnterScreen((PhoneEnterContent) content, config,
                            (ProcessType) stateOrProcessType, (OauthResult.OauthLinkStatus) remoteConfigOrLinkStatus,
                            flag, onBack, onAction, (Function0) callback, (Function1) textOrCallback, composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Here callback is the Function1 stored by the kind-2 constructor, and
                    // textOrCallback is the String.
                    PhoneEnterScreenKt.PhoneEnterForm((PhoneEnterContent) content, (String) textOrCallback, flag,
                            config, (ProcessType) stateOrProcessType,
                            (OauthResult.OauthLinkStatus) remoteConfigOrLinkStatus, onAction, onBack,
                            (Function1) callback, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public EmailEnterScreenLambda(PhoneEnterContent content, String text, boolean flag, Config config,
            ProcessType processType, OauthResult.OauthLinkStatus linkStatus, Function1 onAction, Function0 onBack,
            Function1 callback, int changed) {
        // Kind 2 is the PhoneEnterForm variant: text goes into textOrCallback and the Function1
        // into callback.
        this.kind = 2;
        this.content = content;
        this.textOrCallback = text;
        this.flag = flag;
        this.config = config;
        this.stateOrProcessType = processType;
        this.remoteConfigOrLinkStatus = linkStatus;
        this.onAction = onAction;
        this.onBack = onBack;
        this.callback = callback;
        this.changed = changed;
    }

    public EmailEnterScreenLambda(PhoneEnterContent content, Config config, ProcessType processType,
            OauthResult.OauthLinkStatus linkStatus, boolean flag, Function0 onBack, Function1 onAction,
            Function0 callback, Function1 onResult, int changed) {
        // Kind 1 is the PhoneEnterScreen variant: onResult, a Function1, is stored in
        // textOrCallback.
        this.kind = 1;
        this.content = content;
        this.config = config;
        this.stateOrProcessType = processType;
        this.remoteConfigOrLinkStatus = linkStatus;
        this.flag = flag;
        this.onBack = onBack;
        this.onAction = onAction;
        this.callback = callback;
        this.textOrCallback = onResult;
        this.changed = changed;
    }
}
