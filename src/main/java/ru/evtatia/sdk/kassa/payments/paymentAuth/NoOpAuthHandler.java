/*
 * Stateless ProcessAuthState with no members, used through its one INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class NoOpAuthHandler implements ProcessAuthState {
    public static final NoOpAuthHandler INSTANCE = new NoOpAuthHandler();
}
