/*
 * Resume state for CardRepository.load. On resumption, result receives the delivered value, label
 * is flagged, and the static load is re-entered with the stored repository and this object.
 */
package spay.payment;

public final class CardRepositoryContinuation extends t8.c_2 {
    /**
     * Slot for keeping a repository across a suspension; nothing in this class assigns it.
     */
    public CardRepository savedRepository;
    public Object result;
    public int label;
    public final CardRepository repository;

    public CardRepositoryContinuation(CardRepository cardRepository, t8.c_2 completion) {
        super(completion);
        this.repository = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that this is a resumption
        this.label |= Integer.MIN_VALUE;
        return CardRepository.load(this.repository, this);
    }
}
