package ru.evtatia.sdk.kassa.payments.paymentOptionList;

/**
 * Final class with no members and no behaviour.
 */
public final class OptionListPlaceholder {
}
