/*
 * Keeps the locals of SendTrackInfoToDashboardUseCase2.processJobs alive across suspensions: the
 * current owner, the list, its iterator, a count and an index. On resume, invokeSuspend stores the
 * result and sets the sign bit of labelBits. It then calls processJobs again with a null first
 * argument and itself.
 */
package app.dashboard;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public SendTrackInfoToDashboardUseCase2       current;
    public List                       list;
    public Iterator    iterator;
    public int count;
    public int index;
    public Object                         result;
    public int     labelBits;
    public final   SendTrackInfoToDashboardUseCase2 owner;

    public ListContinuation(SendTrackInfoToDashboardUseCase2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result   = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.processJobs(null, this);
    }
}
