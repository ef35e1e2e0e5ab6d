/*
 * Declares two suspending authorisation requests, one from the request alone and one that also
 * passes a token; each reports through its continuation.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthRequest;

public interface AuthRepository {

    Object requestAuth(PaymentAuthRequest paymentAuthRequired, kotlin.coroutines.Continuation<Object> continuation);

    Object requestAuthWithToken(PaymentAuthRequest paymentAuthRequired, String token, kotlin.coroutines.Continuation<Object> continuation);
}
