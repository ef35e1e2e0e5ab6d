package ru.fp.sdk.corext;

/**
 * Each pair creates and owns two separate StateHolder2 instances.
 */
public final class StorePair {
    public final StateHolder2 first = new StateHolder2();
    public final StateHolder2 second = new StateHolder2();
}
