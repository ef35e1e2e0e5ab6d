package ru.fp.sdk.corext;

/**
 * Same as the item coroutine, but it works on the coordinator's buffer history.
 */
public final class BufferDrainCoroutine extends t8.i implements B8.m_2 {
    public Object scope;

    public final SyncManager this$0;

    public final BufferEntry $entity;

    public BufferDrainCoroutine(SyncManager syncManager, BufferEntry entity, r8.d_2 continuation) {
        super(2, continuation);
        this.this$0 = syncManager;
        this.$entity = entity;
    }

    @Override
    public final r8.d_2 create(Object scope, r8.d_2 continuation) {
        BufferDrainCoroutine bufferDrainCoroutine = new BufferDrainCoroutine(this.this$0, this.$entity, continuation);
        bufferDrainCoroutine.scope = scope;
        return bufferDrainCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BufferDrainCoroutine bufferDrainCoroutine = (BufferDrainCoroutine) create((TaskCoordinator) scope, (r8.d_2) continuation);
        n8.D_2 unit = n8.D_2.a;
        bufferDrainCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        TaskCoordinator coordinator = (TaskCoordinator) this.scope;
        SyncManager.pushHistory(this.this$0, coordinator.bufferHistory, this.$entity);
        // The size is read after the push, so the count includes the entry just added.
        coordinator.raiseRetryCount(coordinator.bufferHistory.size());
        return n8.D_2.a;
    }

}
