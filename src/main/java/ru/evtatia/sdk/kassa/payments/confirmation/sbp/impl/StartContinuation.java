/*
 * Saved state for a suspended ScaffoldDefaults.start call. On resume it records the incoming
 * value, sets the sign bit of label and re-enters start with a null argument and this object.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import t8.c_2;

public final class StartContinuation extends c_2 {

    public Object result;

    public int label;

    public final ScaffoldDefaults owner;

    public StartContinuation(ScaffoldDefaults scaffoldDefaults, c_2 continuation) {
        super(continuation);
        this.owner = scaffoldDefaults;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(null, this);
    }
}
