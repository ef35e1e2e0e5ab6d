/*
 * Keeps the token in one in-memory field and returns whatever setToken last stored, or null if
 * setToken has not been called.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth.di;

import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthTokenStore;

public final class InMemoryAuthTokenStore implements AuthTokenStore {
    public String token;

    @Override
    public final void setToken(String token) {
        this.token = token;
    }

    @Override
    public final String getToken() {
        return token;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void setEnabled(boolean enabled) {

    }
}
