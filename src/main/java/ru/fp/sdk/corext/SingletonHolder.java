package ru.fp.sdk.corext;

/**
 * Stateless holder; INSTANCE is the only instance created here.
 */
public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
