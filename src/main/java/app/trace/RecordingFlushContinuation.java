/*
 * Keeps the paused state of CanTraceRecorder.runWriteLoop between resumptions. The saved recorder,
 * the current session and an entries list sit in public fields so the loop can pick them up again.
 * invokeSuspend re-enters the loop through the static runWriteLoop, passing this object.
 */
package app.trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation для {@link CanTraceRecorder#runWriteLoop}.
 */
public final class RecordingFlushContinuation extends ContinuationImpl {

    public CanTraceRecorder savedRepository;

    public RecordingSession session;

    public ArrayList entries;

    public Object result;

    public int continuationLabel;

    public final CanTraceRecorder repository;

    public RecordingFlushContinuation(@NonNull CanTraceRecorder repository, @Nullable ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object suspendResult) {
        this.result = suspendResult;
        continuationLabel |= Integer.MIN_VALUE;
        // The second argument is null; the loop's state travels in this object instead.
        return CanTraceRecorder.runWriteLoop(repository, null, this);
    }
}
