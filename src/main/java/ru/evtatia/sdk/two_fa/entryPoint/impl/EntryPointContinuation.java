/*
 * Resume point for a suspended loadAuthContext call on EntryPointInteractor. On resume it stores
 * the result, sets the sign bit of resultFlags, and calls loadAuthContext again with a null
 * argument and itself as the continuation.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl;

public final class EntryPointContinuation extends t8.c_2 {
    public Object result;
    public int resultFlags;
    public final EntryPointInteractor owner;

    public EntryPointContinuation(EntryPointInteractor entryPointInteractor, t8.c_2 continuation) {
        super(continuation);
        this.owner = entryPointInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadAuthContext(null, this);
    }
}
