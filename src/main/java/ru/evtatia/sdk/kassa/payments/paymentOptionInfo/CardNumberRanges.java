package ru.evtatia.sdk.kassa.payments.paymentOptionInfo;

import H8.f_2;

/**
 * Holds only static constants, created once when the class loads.
 */
public abstract class CardNumberRanges {
    public static final f_2 DIGIT_RANGE = new f_2(0, 9, 1);
    public static final f_2 CARD_LENGTH_RANGE = new f_2(13, 19, 1);
}
