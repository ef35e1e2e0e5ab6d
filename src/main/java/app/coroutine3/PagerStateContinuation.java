/*
 * Carries the paused state of UserDataAdapter.readUserData, so that a suspended call can resume
 * inside that method using the value saved in result.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerStateContinuation extends ContinuationImpl {
    public UserDataAdapter source;
    public Object result;
    public int label;
    public final UserDataAdapter owner;

    public PagerStateContinuation(UserDataAdapter userDataAdapter, Continuation continuation) {
        super(continuation);
        this.owner = userDataAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readUserData(this);
    }
}
