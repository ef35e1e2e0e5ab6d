/*
 * Contract for a holder of a single auth token: store it, read it, clear it, and toggle enabled.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public interface AuthTokenStore {
    void setToken(String token);

    String getToken();

    void clear();

    void setEnabled(boolean enabled);
}
