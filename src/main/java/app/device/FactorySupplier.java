package app.device;

import javax.inject.Provider;

/**
 * The fingerprint SDK's factories, an R8-merged provider declared in no first-commit file: written from
 * ServiceContext's use, kind 0, the SDK's producers: a ValueWrapper over a ProviderHolder, whose chain
 * step ServiceContext takes and binds the holder in.
 */
public final class FactorySupplier implements Provider<Object> {
    private final ServiceContext context;
    private final int kind;

    public FactorySupplier(ServiceContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ValueWrapper(new ProviderHolder());
    }
}
