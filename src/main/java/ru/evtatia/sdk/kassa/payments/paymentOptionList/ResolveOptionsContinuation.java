/*
 * invokeSuspend stores the resumed value, sets the sign bit of label so 1 becomes -2147483647, and
 * calls resolveOptions again with only this object, whose fields carry any state.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

// Continuation state of HiltComponentEntryPoint.resolveOptions
public final class ResolveOptionsContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public final HiltComponentEntryPoint owner;

    public ResolveOptionsContinuation(HiltComponentEntryPoint owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveOptions(this);
    }
}
