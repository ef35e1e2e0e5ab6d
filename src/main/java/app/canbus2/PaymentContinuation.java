/*
 * Continuation frame for a suspend call on vf_2, built like ConfirmContinuation. It saves the
 * resume result, marks the label and calls owner.a again with itself as the continuation.
 */
package app.canbus2;

import spay.payment.vf_2;
import runtime.Continuation;

public final class PaymentContinuation extends Continuation {

    public int label;

    public Object result;

    public final vf_2 owner;

    public PaymentContinuation(vf_2 owner, app.coroutine.context.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        label |= 0x80000000;
        vf_2 owner = this.owner;
        return owner.a(null, this);
    }

}
