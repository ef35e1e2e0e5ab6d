/*
 * Holds CardRepository.getCard's state across suspensions, with slots for two CardRepository
 * references, a MerchantError and CardSettings; invokeSuspend stores the resumed value and calls
 * getCard again with itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.sdk.api.MerchantError;

// Suspended state of CardRepository.getCard.
public final class SettingsContinuation extends ContinuationImpl {
    public CardRepository L$0;
    public MerchantError L$1;
    public CardSettings L$2;
    public CardRepository L$3;
    public Object result;
    public int label;
    public final CardRepository this$0;

    public SettingsContinuation(CardRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCard(null, null, this);
    }
}
