package ru.fp.sdk.corext;

/**
 * Stateless Marker2 implementation shared through INSTANCE.
 */
public final class NoOpListener implements Marker2 {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
