/*
 * The repository field keeps data across suspensions. invokeSuspend stores the resumed value, sets
 * the sign bit of label (1 becomes -2147483647), and calls search again with both arguments null
 * and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

// Continuation state of SearchRepository.search
public final class SearchOptionsContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public SearchRepository repository;
    public final SearchRepository owner;

    public SearchOptionsContinuation(SearchRepository owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.search(null, null, this);
    }
}
