/*
 * invokeSuspend stores the resumed value in result and sets the sign bit of label, so 0 becomes
 * -2147483648. It then calls unbind again with null and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentMethodInfo;

// Continuation state of ApiUnbindCardHandler.unbind
public final class FetchMethodInfoContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public final ApiUnbindCardHandler owner;

    public FetchMethodInfoContinuation(ApiUnbindCardHandler owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.unbind(null, this);
    }
}
