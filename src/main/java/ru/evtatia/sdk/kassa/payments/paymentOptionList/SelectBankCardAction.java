/*
 * Stateless option-list action with one shared INSTANCE and identity equality.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class SelectBankCardAction extends OptionListAction {
    public static final SelectBankCardAction INSTANCE = new SelectBankCardAction();
}
