package ru.evtatia.sdk.kassa.payments.paymentOptionList;

/**
 * Empty abstract base that NavigateBackEffect and ShowMessageEffect extend.
 */
public abstract class OptionListEffect {
}
