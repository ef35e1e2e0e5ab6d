package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public interface PaymentAuthService {
    /**
     * The continuation comes last, so this is called as a suspending method.
     */
    Object loadSettings(boolean isLinkWallet, Amount amount, r8.d_2 cont);
}
