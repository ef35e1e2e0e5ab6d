/*
 * Keeps the suspended state of LocationTracker.syncPoints. On resume it records the result, sets
 * the sign bit of label and calls syncPoints again with itself. syncPoints can use the items list
 * and holder fields across suspensions.
 */
package ru.fp.sdk.corext;

import java.util.List;

public final class ListContinuation extends t8.ContinuationImpl {
    public LocationTracker holder;
    public int label;
    public List items;
    public final LocationTracker owner;
    public Object result;

    public ListContinuation(LocationTracker locationTracker, t8.ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocationTracker.syncPoints(this.owner, this);
    }
}
