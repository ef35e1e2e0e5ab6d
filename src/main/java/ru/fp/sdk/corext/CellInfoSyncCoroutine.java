package ru.fp.sdk.corext;

import java.util.LinkedList;
import java.util.List;

/**
 * Queues a SyncRequest on the coordinator's metadata queue, then raises its retry count to the new
 * queue size.
 */
public final class CellInfoSyncCoroutine extends t8.i implements B8.m_2 {
    public final List items;
    public final String name;
    public final boolean flag;
    public final SyncManager syncManager;
    public Object coordinator;

    public CellInfoSyncCoroutine(List list, String str, boolean z, SyncManager syncManager, r8.d_2 completion) {
        super(2, completion);
        this.items = list;
        this.name = str;
        this.flag = z;
        this.syncManager = syncManager;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        CellInfoSyncCoroutine cellInfoSyncCoroutine = new CellInfoSyncCoroutine(this.items, this.name, this.flag, this.syncManager, continuation);
        // The coordinator received by create is what invokeSuspend casts and uses.
        cellInfoSyncCoroutine.coordinator = obj;
        return cellInfoSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CellInfoSyncCoroutine cellInfoSyncCoroutine = (CellInfoSyncCoroutine) create((TaskCoordinator) obj, (r8.d_2) continuation);
        n8.D_2 unit = n8.D_2.a;
        // The body's result is discarded; invoke always returns Unit.
        cellInfoSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.coordinator;
        SyncRequest syncRequest = new SyncRequest(this.name, this.items, this.flag);
        LinkedList queue = taskCoordinator.metadataQueue;
        SyncManager.pushHistory(this.syncManager, queue, syncRequest);
        // Must follow the push so the count includes the request just queued.
        taskCoordinator.raiseRetryCount(taskCoordinator.metadataQueue.size());
        return n8.D_2.a;
    }
}
