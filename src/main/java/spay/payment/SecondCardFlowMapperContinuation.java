/*
 * Second resume state for CardFlowMapper.emit. On resumption, result receives the delivered value,
 * label is flagged, and emit is re-entered with null and this object.
 */
package spay.payment;

public final class SecondCardFlowMapperContinuation extends t8.c_2 {
    public Object result;
    public int label;
    public final CardFlowMapper mapper;

    public SecondCardFlowMapperContinuation(CardFlowMapper cardFlowMapper, r8.d_2 completion) {
        super(completion);
        this.mapper = cardFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
