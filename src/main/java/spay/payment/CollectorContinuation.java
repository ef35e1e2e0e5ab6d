/*
 * Resume state for a collector's a method. On resumption it records the delivered value in result,
 * flags label, and calls a again with null and this object.
 */
package spay.payment;

public final class CollectorContinuation extends t8.c_2 {
    public Object result;
    public int label;
    public final Fc.l_2 collector;

    public CollectorContinuation(Fc.l_2 collector, r8.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
