package ru.fp.sdk.corext;

/**
 * Each run records the item in the coordinator's item history, then raises the retry count.
 */
public final class ItemDrainCoroutine extends t8.i implements B8.m_2 {
    public Object scope;
    public final Expirable $item;
    public final SyncManager this$0;


    public ItemDrainCoroutine(SyncManager syncManager, Expirable expirable, r8.d_2 continuation) {
        super(2, continuation);
        this.this$0 = syncManager;
        this.$item = expirable;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        ItemDrainCoroutine itemDrainCoroutine = new ItemDrainCoroutine(this.this$0, this.$item, continuation);
        itemDrainCoroutine.scope = obj;
        return itemDrainCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemDrainCoroutine itemDrainCoroutine = (ItemDrainCoroutine)
                create((TaskCoordinator) obj, (r8.d_2) obj2);
        n8.D_2 unit = n8.D_2.a;
        itemDrainCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.scope;
        SyncManager.pushHistory(this.this$0, taskCoordinator.itemHistory, this.$item);
        // The size is read after the push, so the new entry counts toward the retry count.
        taskCoordinator.raiseRetryCount(taskCoordinator.itemHistory.size());
        return n8.D_2.a;
    }
}
