/*
 * Empty abstract base that RetryAction, CloseAction and the other option-list actions extend.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class OptionListAction {
}
