/*
 * Resumption frame for CanBusEventFilter.isEventForUserVin, keeping a TextHolder and an EventDto
 * across suspensions; resuming sets the label's sign bit and re-enters that method with null
 * arguments and this frame.
 */
package app.launcher;

import dto.EventDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import vehicle.display.TextHolder;

public final class SourceContinuation extends ContinuationImpl {
    public TextHolder source;
    public int label;
    public EventDto item;
    public Object result;
    public final CanBusEventFilter handler;

    public SourceContinuation(CanBusEventFilter canBusEventFilter, ContinuationImpl continuation) {
        super(continuation);
        this.handler = canBusEventFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.isEventForUserVin(null, null, this);
    }
}
