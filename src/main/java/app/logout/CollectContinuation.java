package app.logout;

import java.util.Iterator;

public final class CollectContinuation extends t8.c_2 {
    public Iterator iterator;
    public Object item;
    public final LogoutCleanupImpl this$0;
    public int stateBits;

    public CollectContinuation(LogoutCleanupImpl this$0, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.item = result;
        // The sign bit marks a resumption, so resetIndicators picks up from the iterator and item
        // saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.resetIndicators(this);
    }

    public LogoutCleanupImpl source;
}
