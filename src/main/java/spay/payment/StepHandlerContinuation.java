/*
 * Resume state for StepHandler.handle. On resumption, result takes the delivered value, label is
 * flagged, and handle is called again with this object.
 */
package spay.payment;

public final class StepHandlerContinuation extends t8.c_2 {
    public Object result;
    public int label;
    public final StepHandler handler;

    public StepHandlerContinuation(StepHandler stepHandler, t8.c_2 completion) {
        super(completion);
        this.handler = stepHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(this);
    }
}
