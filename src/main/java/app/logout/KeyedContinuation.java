package app.logout;

import java.util.Iterator;

public final class KeyedContinuation extends t8.c_2 {
    public Iterator iterator;
    public String key;
    public Object result;
    public final LogoutCleanupImpl this$0;
    public int stateBits;

    public KeyedContinuation(LogoutCleanupImpl this$0, t8.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so deleteStatSelectorItems picks up from the iterator
        // and key saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.deleteStatSelectorItems(this);
    }

    public LogoutCleanupImpl source;
}
