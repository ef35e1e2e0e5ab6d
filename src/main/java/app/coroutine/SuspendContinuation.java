/*
 * Resumes BooleanPreferenceItem.loadValue after it suspends. invokeSuspend stores the incoming
 * result, sets the sign bit of label, and calls loadValue again with a null argument and this
 * continuation.
 */
package app.coroutine;

import coroutines.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final BooleanPreferenceItem preference;

    public SuspendContinuation(BooleanPreferenceItem signUpState, ContinuationBase continuationResult) {
        super(continuationResult);
        this.preference = signUpState;
    }

    @Override
    public final Object invokeSuspend(Object continuationMessage) {
        result = continuationMessage;
        // Marks this call as a resumption of the suspended read.
        label |= Integer.MIN_VALUE;
        return BooleanPreferenceItem.loadValue(preference, null, this);
    }
}
