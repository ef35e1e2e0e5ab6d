/*
 * Stateless option-list action, shared as one INSTANCE and compared by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class SelectSbpAction extends OptionListAction {
    public static final SelectSbpAction INSTANCE = new SelectSbpAction();
}
