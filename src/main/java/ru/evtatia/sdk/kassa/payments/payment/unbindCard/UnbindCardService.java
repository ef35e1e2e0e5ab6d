package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

import t8.c_2;

public interface UnbindCardService {
    /**
     * The continuation comes last; the Object result needs a cast by the caller.
     */
    Object unbind(String id, c_2 continuation);
}
