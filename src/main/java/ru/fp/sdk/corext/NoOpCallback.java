package ru.fp.sdk.corext;

/**
 * Stateless CallbackType implementation shared through INSTANCE.
 */
public final class NoOpCallback implements CallbackType {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
