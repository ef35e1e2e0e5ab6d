package ru.fp.sdk.corext.store;

import Y9.A0_2;
import Y9.m0_2;

public abstract class StoreHolder {
    /**
     * Process-wide flow that starts as null; readers must handle null.
     */
    public static final A0_2 store = m0_2.c(null);
}
