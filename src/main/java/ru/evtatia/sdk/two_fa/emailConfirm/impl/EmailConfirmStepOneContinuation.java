/*
 * Resume point for a suspended confirmEmail call on EmailConfirmViewModel. On resume it stores the
 * result, sets the sign bit of resultFlags, and calls confirmEmail again with null and zero
 * placeholder arguments, passing itself as the continuation.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

public final class EmailConfirmStepOneContinuation extends t8.c_2 {
    public int savedInt;
    public Object result;
    public int resultFlags;
    public final EmailConfirmViewModel owner;

    public EmailConfirmStepOneContinuation(EmailConfirmViewModel emailConfirmViewModel, t8.c_2 continuation) {
        super(continuation);
        this.owner = emailConfirmViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.confirmEmail(null, null, 0, this);
    }
}
