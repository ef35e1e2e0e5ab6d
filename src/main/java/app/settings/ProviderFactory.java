/*
 * Provider whose kind decides how the stored value is returned. Kind 0 returns it as a Context,
 * kind 1 wraps it as a Map in a new MapHolder on each get, and any other kind returns it as
 * AppDispatchers.
 */
package app.settings;

import android.content.Context;

import app.concurrency.AppDispatchers;
import javax.inject.Provider;

import java.util.Map;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Object value;

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override  // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (Context) this.value;
            case 1:
                return new MapHolder((Map) this.value);
            default:
                return (AppDispatchers) this.value;
        }
    }
}
