/*
 * Declares an empty abstract base class whose subclasses inherit no state or methods.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

public abstract class BankListState {}
