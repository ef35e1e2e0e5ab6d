/*
 * Stateless option-list effect with one shared INSTANCE and identity equality.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class ShowMessageEffect extends OptionListEffect {
    public static final ShowMessageEffect INSTANCE = new ShowMessageEffect();
}
