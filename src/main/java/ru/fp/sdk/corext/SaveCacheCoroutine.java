/*
 * A two-argument coroutine lambda that takes a TaskCoordinator as its first argument. It pushes
 * the coordinator's history, together with the pending TimeRange, into the SyncManager, then
 * raises the retry count to the history size. create copies the captured owner and range into a
 * new instance and keeps the argument in result. invoke then runs the body at once, without
 * suspending.
 */
package ru.fp.sdk.corext;

public final class SaveCacheCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SyncManager cacheOwner;
    public final ru.fp.sdk.corext.TimeRange pendingRequest;
    public Object result;

    public SaveCacheCoroutine(SyncManager cacheOwner, ru.fp.sdk.corext.TimeRange pendingRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cacheOwner = cacheOwner;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveCacheCoroutine saveCacheCoroutine = new SaveCacheCoroutine(this.cacheOwner, this.pendingRequest, continuation);
        // The argument is kept here because invokeSuspend receives only Unit. It must be a
        // TaskCoordinator or the cast in the body fails.
        saveCacheCoroutine.result = obj;
        return saveCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuationObject) {
        return ((SaveCacheCoroutine) create(obj, (kotlin.coroutines.Continuation) continuationObject)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        ru.fp.sdk.corext.TaskCoordinator taskCoordinator = (ru.fp.sdk.corext.TaskCoordinator) this.result;
        this.cacheOwner.pushHistory(taskCoordinator.history, this.pendingRequest);
        // The size is read after pushHistory has run, so it reflects the list as it stands once
        // the push is done.
        taskCoordinator.raiseRetryCount(taskCoordinator.history.size());
        return kotlin.Unit.INSTANCE;
    }
}
