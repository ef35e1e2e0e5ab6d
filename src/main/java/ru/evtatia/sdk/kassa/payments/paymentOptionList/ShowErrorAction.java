/*
 * Stateless option-list action, used only through its one shared INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class ShowErrorAction extends OptionListAction {
    public static final ShowErrorAction INSTANCE = new ShowErrorAction();
}
