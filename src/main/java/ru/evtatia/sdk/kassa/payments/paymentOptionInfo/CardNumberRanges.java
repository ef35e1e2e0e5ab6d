/*
 * Inclusive integer ranges: single digits from 0 to 9, and card lengths from 13 to 19, both ends
 * included.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionInfo;

import kotlin.ranges.IntRange;

public abstract class CardNumberRanges {
    public static final IntRange DIGIT_RANGE = new IntRange(0, 9);
    public static final IntRange CARD_LENGTH_RANGE = new IntRange(13, 19);
}
