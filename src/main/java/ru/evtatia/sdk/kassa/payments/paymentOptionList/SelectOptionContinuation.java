/*
 * The repository field keeps data between suspensions. invokeSuspend stores the resumed value,
 * sets the sign bit of label so 2 becomes -2147483646, and re-enters selectOption with both
 * arguments null and this object.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

// Continuation state of OptionRepository.selectOption
public final class SelectOptionContinuation extends t8.c_2 {
    public int label;

    public Object result;
    public OptionRepository repository;
    public final OptionRepository owner;

    public SelectOptionContinuation(OptionRepository owner, t8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.selectOption(null, null, this);
    }
}
