/*
 * Resume state for SPayUseCase.fetchCards. On resumption, result takes the delivered value, label
 * is flagged, and fetchCards is re-entered with a null request and this object.
 */
package spay.payment;

import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class ListOfCardsContinuation extends t8.c_2 {
    /**
     * These slots let the callee keep its use case and request across a suspension; this class
     * never assigns them.
     */
    public SPayUseCase savedUseCase;
    public ListOfCardsRequestBody savedRequest;
    public Object result;
    public int label;
    public final SPayUseCase useCase;

    public ListOfCardsContinuation(SPayUseCase sPayUseCase, t8.c_2 completion) {
        super(completion);
        this.useCase = sPayUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchCards(null, this);
    }
}
