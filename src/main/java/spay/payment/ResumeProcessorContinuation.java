/*
 * Resume state for ResumeProcessor.resume. On resumption, result takes the delivered value, label
 * is flagged, and resume is called again with two nulls and this object.
 */
package spay.payment;

public final class ResumeProcessorContinuation extends t8.c_2 {
    /**
     * These three slots hold the callee's state, context and processor across a suspension; this
     * class never assigns them.
     */
    public CheckState savedState;
    public V9.v_2 savedContext;
    public ResumeProcessor savedProcessor;
    public Object result;
    public int label;
    public final ResumeProcessor processor;

    public ResumeProcessorContinuation(ResumeProcessor resumeProcessor, t8.c_2 completion) {
        super(completion);
        this.processor = resumeProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.processor.resume(null, null, this);
    }
}
