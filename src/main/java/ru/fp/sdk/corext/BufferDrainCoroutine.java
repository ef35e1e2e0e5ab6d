/*
 * Coroutine body that adds one buffer entry to the bound TaskCoordinator's buffer history through
 * SyncManager.pushHistory, then passes that history's resulting size to raiseRetryCount. create
 * makes a fresh copy holding the given scope, and invoke runs that copy's body once with Unit.
 */
package ru.fp.sdk.corext;

public final class BufferDrainCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    public final SyncManager this$0;

    public final BufferEntry $entity;

    public BufferDrainCoroutine(SyncManager syncManager, BufferEntry entity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncManager;
        this.$entity = entity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        BufferDrainCoroutine bufferDrainCoroutine = new BufferDrainCoroutine(this.this$0, this.$entity, continuation);
        bufferDrainCoroutine.scope = scope;
        return bufferDrainCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a TaskCoordinator; any other receiver fails with ClassCastException
        // before the body runs.
        BufferDrainCoroutine bufferDrainCoroutine = (BufferDrainCoroutine) create((TaskCoordinator) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        bufferDrainCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(result);
        TaskCoordinator coordinator = (TaskCoordinator) this.scope;
        // The size is read only after pushHistory returns, so raiseRetryCount sees whatever that
        // call added.
        this.this$0.pushHistory(coordinator.bufferHistory, this.$entity);
        coordinator.raiseRetryCount(coordinator.bufferHistory.size());
        return kotlin.Unit.INSTANCE;
    }

}
