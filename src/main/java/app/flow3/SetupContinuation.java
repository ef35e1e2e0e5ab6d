/*
 * Frame that holds the state of a suspended picker-intent call and resumes it through
 * invokeSuspend.
 */
package app.flow3;

import app.compose.support.AppComposeUtils;
import app.coroutine.context.Continuation;
import app.coroutine.jvm.ContinuationImpl;
import app.descriptors.ScreenContract;
import functional.BiTransformer;

public final class SetupContinuation extends ContinuationImpl {
    public BiTransformer composer;
    public ScreenContract uiState;
    public Object result;
    public int label;
    public SetupContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // By coroutine convention, setting the sign bit of label tells the called method that it
        // is resuming with this frame.
        this.label |= 0x80000000;
        return AppComposeUtils.processPickerIntent(null, null, this);
    }
}
