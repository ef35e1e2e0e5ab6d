/*
 * Bridges suspension for ReadinessChecker.getSettings: the resumed value lands in result, label
 * gets its sign bit set, and getSettings is entered again with this continuation.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ReadinessChecker.getSettings.
public final class ReadinessContinuation extends ContinuationImpl {
    public ReadinessChecker L$0;
    public Object result;
    public int label;
    public final ReadinessChecker this$0;

    public ReadinessContinuation(ReadinessChecker checker, ContinuationImpl completion) {
        super(completion);
        this.this$0 = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSettings(null, this);
    }
}
