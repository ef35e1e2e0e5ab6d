package ru.fp.sdk.corext;

import java.util.LinkedList;

/**
 * Two-argument block: the TaskCoordinator receiver plus the completion.
 */
public final class SessionStateUpdater extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object receiver;
    public final SyncManager store;
    public final ItemsBlock target;

    public SessionStateUpdater(SyncManager store, ItemsBlock target, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the receiver is never shared
        // between runs; the result is discarded and unit returned.
        SessionStateUpdater sessionStateUpdater = (SessionStateUpdater) create((TaskCoordinator) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sessionStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SessionStateUpdater sessionStateUpdater = new SessionStateUpdater(this.store, this.target, completion);
        sessionStateUpdater.receiver = obj;
        return sessionStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.receiver;
        LinkedList history = taskCoordinator.history;
        this.store.pushHistory(history, this.target);
        // Reads the history size after pushHistory, so the count includes whatever that push
        // added.
        taskCoordinator.raiseRetryCount(taskCoordinator.history.size());
        return kotlin.Unit.INSTANCE;
    }
}
