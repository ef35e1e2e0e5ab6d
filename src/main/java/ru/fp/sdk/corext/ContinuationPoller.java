package ru.fp.sdk.corext;

import java.util.List;

/**
 * Suspend state for ItemsSyncManager.sync; the saved fields carry the manager and item list across
 * a suspension point.
 */
public final class ContinuationPoller extends t8.c_2 {
    public Object result;
    public int label;
    public final ItemsSyncManager manager;
    public List items;
    public ItemsSyncManager savedManager;

    public ContinuationPoller(ItemsSyncManager itemsSyncManager, t8.c_2 completion) {
        super(completion);
        this.manager = itemsSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so sync reuses this frame instead of
        // wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.manager.sync(this);
    }
}
