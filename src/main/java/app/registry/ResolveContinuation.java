/*
 * Suspension frame for CanEventParser.parse. Besides the resume result and label, it keeps a
 * callback state, two parsers and a CAN message between calls. invokeSuspend stores the result,
 * marks the label and calls parse on the owner again with this frame.
 */
package app.registry;

import messages.CanMessage;
import runtime.Continuation;
import semaphore.CallbackState;

public final class ResolveContinuation extends Continuation {

    public CallbackState callback;
    public CanEventParser parser;
    public CanEventParser nextParser;
    public CanMessage event;
    public int label;
    public Object result;
    public final CanEventParser owner;

    public ResolveContinuation(CanEventParser owner, app.coroutine.context.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        label |= 0x80000000;
        CanEventParser owner = this.owner;
        return owner.parse(null, this);
    }

}
