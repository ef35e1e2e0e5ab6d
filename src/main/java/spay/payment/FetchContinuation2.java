/*
 * Continuation for a suspending TokenSource.fetch call. On resume it stores the result, sets the
 * sign bit of state as Kotlin's resume flag, and re-enters fetch with itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public Object result;
    public final TokenSource source;
    public int state;

    public FetchContinuation2(TokenSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.fetch(this);
    }
}
