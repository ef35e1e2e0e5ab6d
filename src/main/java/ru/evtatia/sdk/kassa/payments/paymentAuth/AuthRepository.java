package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthRequest;

/**
 * Both calls take a continuation as their last argument and may return before finishing.
 */
public interface AuthRepository {

    Object requestAuth(PaymentAuthRequest paymentAuthRequired, r8.d_2 continuation);

    Object requestAuthWithToken(PaymentAuthRequest paymentAuthRequired, String token, t8.c_2 continuation);
}
