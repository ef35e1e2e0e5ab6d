/*
 * Wraps a deferred dispatch to an action sink as a no-argument callback whose action depends on
 * kind. Kinds 0 and 1 both cast the Parcelable data to an Amount and send it with the passport
 * flag. Any other kind casts data to a Config, requires its access token, and then dispatches
 * either InitEmailProcess or Init depending on isPassport.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import android.os.Parcelable;
import kotlin.jvm.functions.Function0;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.passport.Init;
import ru.evtatia.sdk.auth.passport.InitEmailProcess;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public final class AuthActionCallback implements Function0 {
    public final boolean isPassport;
    public final actions.ActionSink sink;
    public final Parcelable data;
    /**
     * Picks the branch in invoke; data must match it, an Amount for 0 or 1 and a Config otherwise,
     * or the cast throws ClassCastException.
     */
    public final int kind;

    public AuthActionCallback(actions.ActionSink sink, boolean isPassport, Parcelable data, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.isPassport = isPassport;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.sink.dispatch(new SendAmountAction((Amount) data, isPassport));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.sink.dispatch(new SendAmountAction((Amount) data, isPassport));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String accessToken = ((Config) data).getAccessToken();
                // A null token throws here before anything reaches the sink.
                if (accessToken == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                if (isPassport) {
                    sink.dispatch(new InitEmailProcess(accessToken));
                } else {
                    sink.dispatch(new Init(accessToken));
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
