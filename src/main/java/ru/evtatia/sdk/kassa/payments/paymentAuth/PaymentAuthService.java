/*
 * Declares one suspend-style call that loads PaymentAuthSettings for an amount and a boolean
 * isLinkWallet flag.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthSettings;

public interface PaymentAuthService {
    Object loadSettings(boolean isLinkWallet, Amount amount, Continuation<? super PaymentAuthSettings> cont);
}
