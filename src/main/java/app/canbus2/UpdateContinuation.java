/*
 * Suspension frame for CanBusServiceSession.disconnectAndReconnect. Besides the resume result and
 * label, it holds a session, a context holder and a generation between calls. invokeSuspend
 * records the result, marks the label and calls the static method again with this frame as the
 * continuation.
 */
package app.canbus2;

import app.concurrency.ContextHolder;
import runtime.Continuation;

public final class UpdateContinuation extends Continuation {

    public CanBusServiceSession session;
    public ContextHolder contextHolder;
    public long generation;
    public Object result;
    public int label;
    public final CanBusServiceSession owner;

    public UpdateContinuation(CanBusServiceSession owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        this.label |= 0x80000000;
        CanBusServiceSession owner = this.owner;
        return CanBusServiceSession.disconnectAndReconnect(owner, null, 0L, this);
    }

}
