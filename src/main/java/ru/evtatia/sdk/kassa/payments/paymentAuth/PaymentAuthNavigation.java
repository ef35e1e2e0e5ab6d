/*
 * Declares an empty abstract base class with no members for subclasses.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public abstract class PaymentAuthNavigation {}
