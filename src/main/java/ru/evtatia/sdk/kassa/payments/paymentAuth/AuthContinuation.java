/*
 * invokeSuspend stores the resumed value in result and sets the sign bit of label, so 2 becomes
 * -2147483646. It then calls resolve again with null and false as arguments, so only this object's
 * fields carry data back in.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

// Continuation state of DisableReason.resolve
public final class AuthContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final DisableReason owner;

    public DisableReason state;
    public boolean flag;

    public AuthContinuation(DisableReason owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, false, this);
    }
}
