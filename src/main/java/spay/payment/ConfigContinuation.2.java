/*
 * Continuation for a suspending SPayUseCase.invoke call. On resume it stores the result, sets the
 * sign bit of state as Kotlin's resume flag, and calls invoke again with null and itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public SPayUseCase cachedUseCase;
    public Object result;
    public final SPayUseCase useCase;
    public int state;

    public ConfigContinuation(SPayUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }
}
