/*
 * A Compose content lambda taking a Composer and an Integer, which on each call dispatches on kind
 * to one of three composables: kind 0 draws EmailEnterHeader, kind 1 GeneratePasswordButton, and
 * any other value ConfirmationHelpScreen. The first constructor fixes kind to 0 and takes a Config
 * and a RemoteConfig; the second takes any enum, a Function0 and an explicit kind for the other
 * two screens. config and onClick are stored as Object and cast back in each branch, so a kind
 * paired with the wrong argument types fails with ClassCastException.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt2;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class EmailEnterPreviewLambda implements Function2 {
    /**
     * Changed-flags from the call site; every branch ORs in 1 and passes the result through
     * updateChangedFlags before calling its composable.
     */
    public final int flags;

    public final Object config;
    public final boolean flag;
    public final Object onClick;
    public final int kind;

    public EmailEnterPreviewLambda(Config config,
                                    RemoteConfig onClick,
                                    boolean flag,
                                    int flags) {
        this.kind = 0;
        this.config = config;
        this.onClick = onClick;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument was only unboxed above and its value is not used; the branch is
        // chosen by kind alone.
        switch (i) {
            case 0:
                int r2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EmailEnterScreenKt.EmailEnterHeader((Config) config, (RemoteConfig) onClick, flag, composer, r2);
                return Unit.INSTANCE;
            case 1:
                int r22 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PasswordCreateScreenKt2.GeneratePasswordButton((Config.ProductType) config, flag, (Function0) onClick, composer, r22);
                return Unit.INSTANCE;
            default:
                int r23 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ConfirmationHelpScreenKt.ConfirmationHelpScreen((SessionType) config, flag, (Function0) onClick, composer, r23);
                return Unit.INSTANCE;
        }
    }

    public EmailEnterPreviewLambda(Enum config,
                                    boolean isPageLoaded,
                                    Function0 onClick,
                int changedFlags, int kind) {
        this.kind = kind;
        this.config = config;
        this.flag = isPageLoaded;
        this.onClick = onClick;
        this.flags = changedFlags;
    }

}
