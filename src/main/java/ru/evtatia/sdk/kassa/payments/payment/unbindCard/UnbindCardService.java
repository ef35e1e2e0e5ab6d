/*
 * Declares one suspend-style call that takes an id and completes with an ApiResult wrapping an
 * UnbindCardResult.
 */
package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.model.ApiResult;
import ru.evtatia.sdk.kassa.payments.model.UnbindCardResult;

public interface UnbindCardService {
    Object unbind(String id, Continuation<? super ApiResult<UnbindCardResult>> continuation);
}
