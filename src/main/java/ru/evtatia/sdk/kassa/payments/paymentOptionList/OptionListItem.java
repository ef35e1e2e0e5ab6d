package ru.evtatia.sdk.kassa.payments.paymentOptionList;

/**
 * Abstract option-list entry whose subclasses must supply a title.
 */
public abstract class OptionListItem {

    public abstract String getTitle();
}
