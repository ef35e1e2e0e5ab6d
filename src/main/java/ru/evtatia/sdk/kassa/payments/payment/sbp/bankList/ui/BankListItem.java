/*
 * Declares an empty interface that adds no methods to types implementing it.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

public interface BankListItem {}
