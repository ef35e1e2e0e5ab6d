package ru.fp.sdk.corext;

import java.util.LinkedList;
import java.util.List;

/**
 * Queues a SyncRequest on the coordinator's metadata queue, then raises its retry count to the new
 * queue size.
 */
public final class CellInfoSyncCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;
    public final String name;
    public final boolean flag;
    public final SyncManager syncManager;
    public Object coordinator;

    public CellInfoSyncCoroutine(List list, String str, boolean z, SyncManager syncManager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.items = list;
        this.name = str;
        this.flag = z;
        this.syncManager = syncManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CellInfoSyncCoroutine cellInfoSyncCoroutine = new CellInfoSyncCoroutine(this.items, this.name, this.flag, this.syncManager, continuation);
        // The coordinator received by create is what invokeSuspend casts and uses.
        cellInfoSyncCoroutine.coordinator = obj;
        return cellInfoSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CellInfoSyncCoroutine cellInfoSyncCoroutine = (CellInfoSyncCoroutine) create((TaskCoordinator) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is discarded; invoke always returns Unit.
        cellInfoSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.coordinator;
        SyncRequest syncRequest = new SyncRequest(this.name, this.items, this.flag);
        LinkedList queue = taskCoordinator.metadataQueue;
        this.syncManager.pushHistory(queue, syncRequest);
        // Must follow the push so the count includes the request just queued.
        taskCoordinator.raiseRetryCount(taskCoordinator.metadataQueue.size());
        return kotlin.Unit.INSTANCE;
    }
}
