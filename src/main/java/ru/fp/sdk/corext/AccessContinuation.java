package ru.fp.sdk.corext;

/**
 * Resumable frame for ItemsSyncManager.refresh.
 */
public final class AccessContinuation extends t8.c_2 {
    public ItemsSyncManager owner;
    public ea.a_2 lock;
    public int flags;
    public Object result;
    public final ItemsSyncManager host;

    public AccessContinuation(ItemsSyncManager host, t8.c_2 c) {
        super(c);
        this.host = host;
    }

    // Stores the resumed value and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit of flags is set on every resume, and refresh receives this same frame.
        this.flags |= Integer.MIN_VALUE;
        return this.host.refresh(this);
    }
}
