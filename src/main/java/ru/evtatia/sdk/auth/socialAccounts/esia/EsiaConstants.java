package ru.evtatia.sdk.auth.socialAccounts.esia;

import h.h_2;

public abstract class EsiaConstants extends h_2 {
    public static final int defaultValue;

    static {
        // Set in the static block rather than inline, so callers read the field instead of a
        // constant 0 fixed at their own build.
        defaultValue = 0;
    }
}
