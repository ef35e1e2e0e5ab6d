/*
 * Resume state for TaskHandler.run. The delivered value is kept in result, label is flagged, and
 * run is called again with this object.
 */
package spay.payment;

public final class TaskHandlerContinuation extends t8.c_2 {
    public Object result;
    public int label;
    public final TaskHandler handler;

    public TaskHandlerContinuation(TaskHandler taskHandler, t8.c_2 completion) {
        super(completion);
        this.handler = taskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.run(this);
    }
}
