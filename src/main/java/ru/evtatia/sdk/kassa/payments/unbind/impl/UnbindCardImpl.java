package ru.evtatia.sdk.kassa.payments.unbind.impl;

import ru.evtatia.sdk.kassa.payments.model.EmptyValue;
import ru.evtatia.sdk.kassa.payments.model.SuccessResult;
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardService;

public final class UnbindCardImpl implements UnbindCardService {
    // Reports success right away without doing any work.
    @Override
    public final Object unbind(String str, t8.c_2 continuation) {
        // The id and continuation are never read, so a null or unknown id still succeeds.
        return new SuccessResult(EmptyValue.INSTANCE);
    }
}
