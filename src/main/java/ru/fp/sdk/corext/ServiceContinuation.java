package ru.fp.sdk.corext;

import java.util.ArrayList;

/**
 * Resumable frame for ContactSyncManager.mergeAndPersist.
 */
public final class ServiceContinuation extends t8.c_2 {
    public ArrayList pending;
    public ArrayList results;
    public ea.c_2 lock;
    public int flags;
    public Object result;
    public ContactSyncManager owner;
    public final ContactSyncManager host;

    public ServiceContinuation(ContactSyncManager host, r8.d_2 c) {
        super(c);
        this.host = host;
    }

    // Stores the resumed value and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.flags |= Integer.MIN_VALUE;
        // Both arguments are passed as null on re-entry, so state needed after resuming must sit
        // in this frame's fields.
        return ContactSyncManager.mergeAndPersist(this.host, null, null, this);
    }
}
