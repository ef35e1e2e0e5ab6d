package ru.fp.sdk.corext;

import java.util.LinkedList;

/**
 * Same as QueueFlushCoroutine2, but it works on waitingQueue with an ItemTagSet. It pushes the
 * item into that queue's history and raises the retry count to its size.
 */
public final class WaitingQueueFlushCoroutine extends t8.i implements B8.m_2 {

    public Object scope;

    public final SyncManager owner;

    public final ItemTagSet flushItem;

    public WaitingQueueFlushCoroutine(SyncManager syncManager, ItemTagSet itemTagSet, r8.d_2 continuation) {
        this.owner = syncManager;
        this.flushItem = itemTagSet;
        super(2, continuation);
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        WaitingQueueFlushCoroutine waitingQueueFlushCoroutine = new WaitingQueueFlushCoroutine(this.owner, this.flushItem, continuation);
        waitingQueueFlushCoroutine.scope = obj;
        return waitingQueueFlushCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a fresh copy to the coordinator and runs it to completion at once. Nothing here
        // suspends, so unit comes back directly.
        WaitingQueueFlushCoroutine waitingQueueFlushCoroutine = (WaitingQueueFlushCoroutine) create((TaskCoordinator) obj, (r8.d_2) obj2);
        n8.D_2 value = n8.D_2.a;
        waitingQueueFlushCoroutine.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        TaskCoordinator queueFlushCoroutine = (TaskCoordinator) this.scope;

        LinkedList linkedList = queueFlushCoroutine.waitingQueue;
        SyncManager syncManager = this.owner;
        ItemTagSet tagSet = this.flushItem;
        SyncManager.pushHistory(syncManager, linkedList, tagSet);

        // Taken after pushHistory, so the count matches the waiting queue as that call left it.
        queueFlushCoroutine.raiseRetryCount(queueFlushCoroutine.waitingQueue.size());
        return n8.D_2.a;
    }
}
