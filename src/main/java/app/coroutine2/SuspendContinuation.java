/*
 * Acts as a coroutine that forwards its final result to a wrapped completion continuation.
 * completeWith resumes the completion directly. resumeInternal first intercepts the completion and
 * then hands the converted result to EmailEnterEffectHandler.failureMapper. Both convert the raw
 * result with CoroutineUtils.toResult.
 */
package app.coroutine2;

import app.concurrency.CoroutineBase;
import app.concurrency.CoroutineUtils;
import app.frames.CallerFrameSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHelpers;

public class SuspendContinuation extends CoroutineBase implements CallerFrameSource {
    public final Continuation completion;

    public SuspendContinuation(Continuation completion, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.completion = completion;
    }

    @Override
    public void completeWith(Object result) {
        completion.resumeWith(CoroutineUtils.toResult(result));
    }

    @Override
    public final boolean isCompleteEager() {
        return true;
    }

    @Override
    public final CallerFrameSource getCallerFrame() {
        Continuation caller = this.completion;
        // Exposes the completion as the caller frame only when it implements CallerFrameSource;
        // any other completion yields null.
        if (caller instanceof CallerFrameSource) {
            return (CallerFrameSource) caller;
        }
        return null;
    }

    @Override
    public void resumeInternal(Object result) {
        Continuation completion = QrAuthNavigationHelpers.intercepted(this.completion);
        Object state = CoroutineUtils.toResult(result);
        EmailEnterEffectHandler.failureMapper(state, completion);
    }
}
