/*
 * Continuation for a suspending CardRepository.fetchCards call. It keeps two repository slots
 * alongside the owner. On resume it stores the result, sets the sign bit of state as Kotlin's
 * resume flag, and re-enters fetchCards with null and itself.
 */
package spay.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public CardRepository firstRepository;
    public CardRepository secondRepository;
    public Object result;
    public final CardRepository owner;
    public int state;

    public OwnerContinuation(CardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchCards(null, this);
    }
}
