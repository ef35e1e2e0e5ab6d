/*
 * Resumption frame for CanBusEventFilter.filterEventsByVin, keeping a TextHolder, a collection,
 * its iterator and a current element across suspensions; label records where the method resumes.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import vehicle.display.TextHolder;

public final class CollectionContinuation extends ContinuationImpl {
    public TextHolder source;
    public Collection collection;
    public Iterator iterator;
    public int label;
    public Object current;
    public CanBusEventFilter owner;
    public Object result;
    public final CanBusEventFilter handler;

    public CollectionContinuation(CanBusEventFilter canBusEventFilter, ContinuationImpl continuation) {
        super(continuation);
        this.handler = canBusEventFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as a resumption, so the callee can tell it from a
        // fresh call when it is re-entered with null and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.handler.filterEventsByVin(null, this);
    }
}
