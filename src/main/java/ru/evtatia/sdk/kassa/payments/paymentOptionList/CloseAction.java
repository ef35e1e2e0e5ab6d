/*
 * Stateless option-list close action, used through its one shared INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class CloseAction extends OptionListAction {
    public static final CloseAction INSTANCE = new CloseAction();
}
