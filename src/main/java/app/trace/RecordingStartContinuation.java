/*
 * Keeps the paused state of CanTraceRecorder.start between resumptions. The saved recorder and the
 * session being started sit in public fields. invokeSuspend stores the resume value, flags the
 * label and re-enters the static start with this object.
 */
package app.trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation для {@link CanTraceRecorder#start}.
 */
public final class RecordingStartContinuation extends ContinuationImpl {

    public CanTraceRecorder savedRepository;

    public RecordingSession session;

    public Object result;

    public int continuationLabel;

    public final CanTraceRecorder repository;

    public RecordingStartContinuation(@NonNull CanTraceRecorder repository, @Nullable ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object suspendResult) {
        this.result = suspendResult;
        // Only the sign bit is set; the rest of the label is kept.
        continuationLabel |= Integer.MIN_VALUE;
        return CanTraceRecorder.start(repository, null, this);
    }
}
