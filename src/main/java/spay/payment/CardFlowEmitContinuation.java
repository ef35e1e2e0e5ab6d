/*
 * Holds resumption state for CardFlowMapper.emit. invokeSuspend saves the incoming value in
 * result, sets label's sign bit, then calls owner.emit(null, this) again.
 */
package spay.payment;

public final class CardFlowEmitContinuation extends t8.c_2 {

    public Object result;

    public int label;

    public final CardFlowMapper owner;

    public CardFlowEmitContinuation(CardFlowMapper owner, r8.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
