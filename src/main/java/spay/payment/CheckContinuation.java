/*
 * Holds resumption state for ReadinessChecker.check. invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then calls owner.check with this object again.
 */
package spay.payment;

public final class CheckContinuation extends t8.c_2 {

    public ReadinessChecker savedOwner;

    public Object result;

    public int label;

    public final ReadinessChecker owner;

    public CheckContinuation(ReadinessChecker owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.check(this);
    }
}
