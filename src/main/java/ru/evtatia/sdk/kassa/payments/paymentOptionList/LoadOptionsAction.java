/*
 * Stateless option-list action with a single shared INSTANCE and identity equality.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class LoadOptionsAction extends OptionListAction {
    public static final LoadOptionsAction INSTANCE = new LoadOptionsAction();
}
