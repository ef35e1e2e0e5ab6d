/*
 * Resume point for a suspended startEmailConfirm call on EmailConfirmViewModel. On resume it
 * stores the result, sets the sign bit of resultFlags, and calls startEmailConfirm again with a
 * null argument, passing itself as the continuation.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

public final class EmailConfirmStepTwoContinuation extends t8.c_2 {
    public Object result;
    public int resultFlags;
    public final EmailConfirmViewModel owner;

    public EmailConfirmStepTwoContinuation(EmailConfirmViewModel emailConfirmViewModel, t8.c_2 continuation) {
        super(continuation);
        this.owner = emailConfirmViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.startEmailConfirm(null, this);
    }
}
