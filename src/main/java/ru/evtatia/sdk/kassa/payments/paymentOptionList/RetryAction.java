/*
 * Stateless option-list retry action, shared as one INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class RetryAction extends OptionListAction {
    public final static RetryAction INSTANCE = new RetryAction();
}
