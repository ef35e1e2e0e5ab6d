/*
 * Coroutine body run with a TaskCoordinator receiver: it hands the receiver's pendingQueue and the
 * fixed TagSet to SyncManager.pushHistory, then calls raiseRetryCount with the queue size measured
 * after that call. create copies the owner and TagSet into a fresh instance bound to the given
 * receiver, and invoke builds one that way and runs its body once. The body never suspends.
 */
package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class QueueFlushCoroutine2 extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;

    public final SyncManager owner;

    public final TagSet flushItem;

    public QueueFlushCoroutine2(SyncManager syncManager, TagSet tagSet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = syncManager;
        this.flushItem = tagSet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        QueueFlushCoroutine2 queueFlushCoroutine2 = new QueueFlushCoroutine2(this.owner, this.flushItem, continuation);
        queueFlushCoroutine2.scope = obj;
        return queueFlushCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QueueFlushCoroutine2 queueFlushCoroutine2 = (QueueFlushCoroutine2) create((TaskCoordinator) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned.
        queueFlushCoroutine2.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator queueFlushCoroutine = (TaskCoordinator) this.scope;

        LinkedList linkedList = queueFlushCoroutine.pendingQueue;
        SyncManager syncManager = this.owner;
        TagSet tagSet = this.flushItem;
        syncManager.pushHistory(linkedList, tagSet);

        // The size is read after pushHistory, so any change that call makes to pendingQueue shows
        // in the count.
        queueFlushCoroutine.raiseRetryCount(queueFlushCoroutine.pendingQueue.size());
        return kotlin.Unit.INSTANCE;
    }
}
