/*
 * Single shared loading state for payment auth; with no equals override, it compares by identity.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class LoadingState extends PaymentAuthState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final String toString() {
        return "State.Loading";
    }
}
