package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthSettings;

/**
 * Returns fixed payment auth settings without calling a server.
 */
public final class FakePaymentAuthService implements PaymentAuthService {
    @Override
    public final Object loadSettings(boolean isLinkWallet, Amount amount, r8.d_2 continuation) {
        // Ignores all arguments and returns at once without suspending; every call gets equal
        // settings.
        return new PaymentAuthSettings(new PaymentAuthData(15, 4, new Integer(3), new Integer(3)));
    }
}
