/*
 * Single shared success auth action with no data; equality is by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthSuccess extends ProcessAuthAction {
    public static final ProcessAuthSuccess INSTANCE = new ProcessAuthSuccess();

    @Override
    public final String toString() {
        return "Action.ProcessAuthSuccess";
    }
}
