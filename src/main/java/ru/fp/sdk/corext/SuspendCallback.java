/*
 * Continuation for SessionCoordinator.pollLoop: invokeSuspend stores the resumed value, sets the
 * sign bit of label to mark a resume, and calls pollLoop again with this frame.
 */
package ru.fp.sdk.corext;

public final class SuspendCallback extends t8.c_2 {
    public SessionCoordinator owner$0;
    public Object result;
    public int label;
    public final SessionCoordinator this$0;

    public SuspendCallback(SessionCoordinator qrAuthSdk, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = qrAuthSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.pollLoop(this);
        return s8.a_2.COROUTINE_SUSPENDED;
    }
}
