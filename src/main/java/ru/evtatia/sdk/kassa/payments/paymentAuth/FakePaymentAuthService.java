/*
 * Implements PaymentAuthService without a server. Every call returns a newly built
 * PaymentAuthSettings and ignores the link-wallet flag, the amount and the continuation, so it
 * never suspends.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthSettings;

/**
 * Returns fixed payment auth settings without calling a server.
 */
public final class FakePaymentAuthService implements PaymentAuthService {
    @Override
    public final Object loadSettings(boolean isLinkWallet, Amount amount, Continuation<? super PaymentAuthSettings> continuation) {
        // Each call builds new objects, so separate callers never share an instance.
        return new PaymentAuthSettings(new PaymentAuthData(15, 4, new Integer(3), new Integer(3)));
    }
}
