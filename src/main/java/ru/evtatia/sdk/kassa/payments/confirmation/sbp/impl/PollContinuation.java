/*
 * Saved state for a suspended ScaffoldDefaults.poll call. On resume it stores the incoming value,
 * sets the sign bit of label and calls poll again with a null argument and itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import t8.c_2;

public final class PollContinuation extends c_2 {

    /**
     * Holds a ScaffoldDefaults across a suspension point; this class never assigns it.
     */
    public ScaffoldDefaults stateHolder;

    public Object result;

    public int label;

    public final ScaffoldDefaults owner;

    public PollContinuation(ScaffoldDefaults scaffoldDefaults, c_2 continuation) {
        super(continuation);
        this.owner = scaffoldDefaults;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.poll(null, this);
    }
}
