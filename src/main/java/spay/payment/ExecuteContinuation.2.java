/*
 * Holds resumption state for SPayUseCase.execute. invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then calls owner.execute(this) again.
 */
package spay.payment;

public final class ExecuteContinuation extends t8.c_2 {

    public SPayUseCase savedOwner;

    public Object result;

    public int label;

    public final SPayUseCase owner;

    public ExecuteContinuation(SPayUseCase owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
