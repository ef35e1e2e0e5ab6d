package inject;

import javax.inject.Provider;

/**
 * The SDK's provider helpers, declared in no first-commit file: written from ServiceContext's use,
 * fromFactory(factory), the provider that asks the factory for a value each time it is asked.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Provider<T> fromFactory(final Provider<T> factory) {
        return factory::get;
    }
}
