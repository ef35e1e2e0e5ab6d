package ru.fp.sdk.corext;

public final class SaveCacheCoroutine extends t8.SuspendLambda implements B8.Function2 {
    public final SyncManager cacheOwner;
    public final ru.fp.sdk.corext.TimeRange pendingRequest;
    public Object result;

    public SaveCacheCoroutine(SyncManager cacheOwner, ru.fp.sdk.corext.TimeRange pendingRequest, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.cacheOwner = cacheOwner;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public final app.coroutine.context.Continuation create(Object obj, app.coroutine.context.Continuation continuation) {
        SaveCacheCoroutine saveCacheCoroutine = new SaveCacheCoroutine(this.cacheOwner, this.pendingRequest, continuation);
        // The value passed in is kept as result, and invokeSuspend casts it to TaskCoordinator, so
        // this must be started with one.
        saveCacheCoroutine.result = obj;
        return saveCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuationObject) {
        return ((SaveCacheCoroutine) create(obj, (app.coroutine.context.Continuation) continuationObject)).invokeSuspend(n8.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.CoroutineSingletons coroutineSingletons = s8.CoroutineSingletons.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        ru.fp.sdk.corext.TaskCoordinator taskCoordinator = (ru.fp.sdk.corext.TaskCoordinator) this.result;
        // Order matters: raiseRetryCount reads history.size() after pushHistory, so it sees the
        // history as pushHistory left it.
        SyncManager.pushHistory(this.cacheOwner, taskCoordinator.history, this.pendingRequest);
        taskCoordinator.raiseRetryCount(taskCoordinator.history.size());
        return n8.Unit.INSTANCE;
    }
}
