/*
 * Stateless idle auth action, shared as one INSTANCE and compared by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthIdle extends ProcessAuthAction {
    public final static ProcessAuthIdle INSTANCE = new ProcessAuthIdle();
}
