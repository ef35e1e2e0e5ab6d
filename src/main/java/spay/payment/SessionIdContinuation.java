/*
 * Holds resumption state for SPayComponent.requestSession; besides result and label it carries a
 * flag and a SessionIdResponseBody. invokeSuspend saves the incoming value, sets label's sign bit,
 * then calls owner.requestSession(null, this) again.
 */
package spay.payment;

import spay.sdk.domain.model.response.SessionIdResponseBody;

public final class SessionIdContinuation extends t8.c_2 {

    public boolean flag;

    public SPayComponent savedOwner;

    public Object result;

    public int label;

    public final SPayComponent owner;

    public SessionIdResponseBody sessionIdBody;

    public SessionIdContinuation(SPayComponent owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.requestSession(null, this);
    }
}
