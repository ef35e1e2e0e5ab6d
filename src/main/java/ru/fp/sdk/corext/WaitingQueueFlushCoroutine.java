/*
 * Twin of the pending-queue flush body, but it works on the TaskCoordinator's waitingQueue with a
 * fixed ItemTagSet: SyncManager.pushHistory receives the queue and the set, then raiseRetryCount
 * receives the queue size taken after that call. create returns a fresh instance holding the same
 * owner and set, bound to the new receiver; invoke builds one through create and runs its body
 * once. Nothing in the body suspends.
 */
package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class WaitingQueueFlushCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;

    public final SyncManager owner;

    public final ItemTagSet flushItem;

    public WaitingQueueFlushCoroutine(SyncManager syncManager, ItemTagSet itemTagSet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = syncManager;
        this.flushItem = itemTagSet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WaitingQueueFlushCoroutine waitingQueueFlushCoroutine = new WaitingQueueFlushCoroutine(this.owner, this.flushItem, continuation);
        waitingQueueFlushCoroutine.scope = obj;
        return waitingQueueFlushCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WaitingQueueFlushCoroutine waitingQueueFlushCoroutine = (WaitingQueueFlushCoroutine) create((TaskCoordinator) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        // Whatever the body returns is discarded; invoke always hands back Unit.
        waitingQueueFlushCoroutine.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator queueFlushCoroutine = (TaskCoordinator) this.scope;

        LinkedList linkedList = queueFlushCoroutine.waitingQueue;
        SyncManager syncManager = this.owner;
        ItemTagSet tagSet = this.flushItem;
        syncManager.pushHistory(linkedList, tagSet);

        // Measured after pushHistory, so items that call adds to or removes from waitingQueue
        // change the count passed on.
        queueFlushCoroutine.raiseRetryCount(queueFlushCoroutine.waitingQueue.size());
        return kotlin.Unit.INSTANCE;
    }
}
