/*
 * Holds the paused state of DashboardFragment's emit call so that it can be resumed. invokeSuspend
 * stores the value it is resumed with, flags the label, and calls emit again with this same
 * object.
 */
package app.trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dashboard.DashboardFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation для {@link DashboardFragment#emit}.
 */
public final class ActionContinuation extends ContinuationImpl {

    public Object result;
    public int continuationLabel;

    public final DashboardFragment action;


    public ActionContinuation(DashboardFragment action, Continuation completion) {
        super(completion);
        this.action = action;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object suspendResult) {
        result = suspendResult;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the label's lower bits stay as they
        // were.
        continuationLabel |= Integer.MIN_VALUE;
        return action.emit(null, this);
    }
}
