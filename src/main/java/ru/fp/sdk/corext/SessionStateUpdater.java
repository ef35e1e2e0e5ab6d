package ru.fp.sdk.corext;

import java.util.LinkedList;

/**
 * Two-argument block: the TaskCoordinator receiver plus the completion.
 */
public final class SessionStateUpdater extends t8.i implements B8.m_2 {
    public Object receiver;
    public final SyncManager store;
    public final ItemsBlock target;

    public SessionStateUpdater(SyncManager store, ItemsBlock target, r8.d_2 completion) {
        super(2, completion);
        this.store = store;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the receiver is never shared
        // between runs; the result is discarded and unit returned.
        SessionStateUpdater sessionStateUpdater = (SessionStateUpdater) create((TaskCoordinator) obj, (r8.d_2) obj2);
        n8.D_2 unit = n8.D_2.a;
        sessionStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 completion) {
        SessionStateUpdater sessionStateUpdater = new SessionStateUpdater(this.store, this.target, completion);
        sessionStateUpdater.receiver = obj;
        return sessionStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.receiver;
        LinkedList history = taskCoordinator.history;
        SyncManager.pushHistory(this.store, history, this.target);
        // Reads the history size after pushHistory, so the count includes whatever that push
        // added.
        taskCoordinator.raiseRetryCount(taskCoordinator.history.size());
        return n8.D_2.a;
    }
}
