/*
 * Creates one of two objects on demand from an UpdateManager, chosen by the variant given at
 * construction.
 */
package app.update2;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ProviderFactory implements Function0 {
    public final int variant;
    public final UpdateManager manager;

    public ProviderFactory(UpdateManager updateManager, int i) {
        this.variant = i;
        this.manager = updateManager;
    }

    public final Object invoke() {
        // Variant 0 builds a new OkHttpClient from the manager's builder; every other value, not
        // just 1, yields a new CanTraceCommand on the manager's context.
        switch (this.variant) {
            case 0:
                return ((OkHttpClient.Builder) this.manager.okHttpClientBuilder.get()).build();
            default:
                return new CanTraceCommand(this.manager.context);
        }
    }
}
