/*
 * Continuation for a suspending ConfirmationService.confirm call; it also has a slot for an
 * InputStream. On resume it stores the result, sets the sign bit of state as Kotlin's resume flag,
 * and re-enters confirm with null and itself.
 */
package spay.payment;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
    public InputStream stream;
    public Object result;
    public final ConfirmationService service;
    public int state;

    public StreamContinuation(ConfirmationService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.service.confirm(null, this);
    }
}
