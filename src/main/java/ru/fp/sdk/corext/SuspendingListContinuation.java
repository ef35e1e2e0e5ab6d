/*
 * Holds the state of a suspended ItemsSyncManager.applyNewItems call, including an items list and
 * the latest result; resuming records the result, sets the sign bit of labelBits and calls
 * applyNewItems with null and itself.
 */
package ru.fp.sdk.corext;

import java.util.List;

public final class SuspendingListContinuation extends t8.c_2 {

    public List items;

    public int labelBits;

    public Object result;

    public final ItemsSyncManager owner;

    public ItemsSyncManager ownerRef;

    public SuspendingListContinuation(ItemsSyncManager itemsSyncManager, t8.c_2 continuation) {
        this.owner = itemsSyncManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.applyNewItems(null, this);
    }
}
