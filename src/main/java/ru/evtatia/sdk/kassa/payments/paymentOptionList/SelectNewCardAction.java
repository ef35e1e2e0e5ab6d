/*
 * Stateless option-list action, shared as one INSTANCE and compared by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class SelectNewCardAction extends OptionListAction {
    public static final SelectNewCardAction INSTANCE = new SelectNewCardAction();
}
