/*
 * Stateless option-list action with a single shared INSTANCE and no data.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class SelectWalletAction extends OptionListAction {
    public static final SelectWalletAction INSTANCE = new SelectWalletAction();
}
