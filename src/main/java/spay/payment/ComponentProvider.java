/*
 * Acts as a javax.inject Provider whose kind picks which dependency get returns. Kind 0 gives the
 * logging interceptor and kind 1 the ApiClient, both from an AppComponentImpl; any other kind
 * gives a ConfigUseCase taken from another provider. A null from any source becomes a
 * NullPointerException.
 */
package spay.payment;

import okhttp3.logging.HttpLoggingInterceptor;

// Hands out component dependencies, rejecting null like a non-@Nullable component method.
public final class ComponentProvider implements javax.inject.Provider {
    public final Object component;

    public final int kind;

    /**
     * component must match kind, because get casts it to the type that kind expects, and a
     * mismatch throws ClassCastException.
     */
    public ComponentProvider(Object component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        Object value;
        switch (kind) {
            case 0:
                // The component is cast through MarkerEffect to AppComponentImpl before its
                // provider field is read.
                value = ((HttpLoggingInterceptor)((AppComponentImpl)((MarkerEffect)component)).loggingInterceptorProvider.get());
                if (value != null) {
                    return value;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            case 1:
                value = ((ApiClient)((AppComponentImpl)((MarkerEffect)component)).apiClientProvider.get());
                if (value != null) {
                    return value;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            default:
                value = ((ConfigUseCase)((javax.inject.Provider)((L0.d0_2)component).f).get());
                if (value != null) {
                    return value;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
