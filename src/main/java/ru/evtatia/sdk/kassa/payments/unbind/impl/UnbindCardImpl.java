/*
 * UnbindCardService implementation whose unbind ignores both the string argument and the
 * continuation, so even a null argument yields ApiResult.Success holding
 * UnbindCardResult.INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.unbind.impl;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.model.ApiResult;
import ru.evtatia.sdk.kassa.payments.model.UnbindCardResult;
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardService;

public final class UnbindCardImpl implements UnbindCardService {
    // Reports success right away without doing any work.
    @Override
    public final Object unbind(String str, Continuation<? super ApiResult<UnbindCardResult>> continuation) {
        return new ApiResult.Success<>(UnbindCardResult.INSTANCE);
    }
}
