package app.di3;

import javax.inject.Provider;

/**
 * A provider that asks its delegate once and keeps the value, declared in no first-commit file: written
 * from ServiceContext's use, LazyProvider.of(provider).get().
 */
public final class LazyProvider<T> implements Provider<T> {
    private final Provider<T> delegate;
    private volatile boolean done;
    private T value;

    private LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return new LazyProvider<>(delegate);
    }

    @Override
    public T get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
