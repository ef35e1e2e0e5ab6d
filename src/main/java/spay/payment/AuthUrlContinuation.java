/*
 * Keeps OidcUrlProvider.buildAuthUrl's progress while it is suspended, with slots for its resume
 * point (label) and saved values (L$ fields); invokeSuspend re-enters buildAuthUrl with this
 * object when resumed.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of OidcUrlProvider.buildAuthUrl.
public final class AuthUrlContinuation extends ContinuationImpl {
    public OidcUrlProvider L$0;
    public Object L$1;
    public String L$2;
    public Object result;
    public int label;
    public final OidcUrlProvider this$0;

    public AuthUrlContinuation(OidcUrlProvider provider, ContinuationImpl completion) {
        super(completion);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildAuthUrl(null, null, this);
    }
}
