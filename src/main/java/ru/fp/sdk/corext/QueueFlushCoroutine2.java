package ru.fp.sdk.corext;

import java.util.LinkedList;

/**
 * Pushes flushItem into the coordinator's pendingQueue history, then raises the retry count to the
 * resulting queue size.
 */
public final class QueueFlushCoroutine2 extends t8.i implements B8.m_2 {

    public Object scope;

    public final SyncManager owner;

    public final TagSet flushItem;

    public QueueFlushCoroutine2(SyncManager syncManager, TagSet tagSet, r8.d_2 continuation) {
        this.owner = syncManager;
        this.flushItem = tagSet;
        super(2, continuation);
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        QueueFlushCoroutine2 queueFlushCoroutine2 = new QueueFlushCoroutine2(this.owner, this.flushItem, continuation);
        queueFlushCoroutine2.scope = obj;
        return queueFlushCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a fresh copy to the coordinator and runs it straight through. The body never
        // suspends, so unit is returned directly.
        QueueFlushCoroutine2 queueFlushCoroutine2 = (QueueFlushCoroutine2) create((TaskCoordinator) obj, (r8.d_2) obj2);
        n8.D_2 value = n8.D_2.a;
        queueFlushCoroutine2.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        TaskCoordinator queueFlushCoroutine = (TaskCoordinator) this.scope;

        LinkedList linkedList = queueFlushCoroutine.pendingQueue;
        SyncManager syncManager = this.owner;
        TagSet tagSet = this.flushItem;
        SyncManager.pushHistory(syncManager, linkedList, tagSet);

        // Read after pushHistory, so the size includes any change that call made. For example, two
        // queued entries give a count of 2.
        queueFlushCoroutine.raiseRetryCount(queueFlushCoroutine.pendingQueue.size());
        return n8.D_2.a;
    }
}
