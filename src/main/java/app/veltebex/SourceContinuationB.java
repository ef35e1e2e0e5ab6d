/*
 * Resume point for FuelConsumptionFieldFlow.collect: once resumed it keeps the delivered value in
 * result and calls collect again on the same source, passing itself as the continuation.
 */
package app.veltebex;

import app.coroutine.context.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.dashboard2.FuelConsumptionFieldFlow;

public final class SourceContinuationB extends ContinuationImpl {
    public final FuelConsumptionFieldFlow source;
    public Object result;
    public int state;

    public SourceContinuationB(FuelConsumptionFieldFlow source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed so the suspend function continues from its saved state
        this.state |= 0x80000000;
        // Whatever collect returns is passed straight back to the resumer.
        return source.collect(null, this);
    }
}
