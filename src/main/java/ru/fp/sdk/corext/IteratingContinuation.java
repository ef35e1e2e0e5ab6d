/*
 * Keeps an IteratingOwner.processItems call alive across suspensions: an iterator, three saved
 * slots and the latest result. Resuming stores the result, sets the sign bit of labelBits and
 * calls processItems again with null as the first argument and itself as continuation.
 */
package ru.fp.sdk.corext;

import java.util.Iterator;

public final class IteratingContinuation extends t8.c_2 {

    public Iterator iterator;

    public int labelBits;

    public Object savedState1;

    public Object savedState2;

    public Object savedState3;

    public Object result;

    public final IteratingOwner owner;

    public IteratingOwner ownerRef;

    public IteratingContinuation(IteratingOwner iteratingOwner, t8.c_2 continuation) {
        super(continuation);
        this.owner = iteratingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.processItems(null, this);
    }
}
