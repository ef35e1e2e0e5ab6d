/*
 * Coroutine body that hands one Expirable item and the coordinator's item history to
 * SyncManager.pushHistory, then raises the coordinator's retry count using the item history's
 * size. Calling invoke creates a copy bound to the given scope via create and runs its body once,
 * returning Unit.
 */
package ru.fp.sdk.corext;

public final class ItemDrainCoroutine extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final Expirable $item;
    public final SyncManager this$0;


    public ItemDrainCoroutine(SyncManager syncManager, Expirable expirable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncManager;
        this.$item = expirable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ItemDrainCoroutine itemDrainCoroutine = new ItemDrainCoroutine(this.this$0, this.$item, continuation);
        itemDrainCoroutine.scope = obj;
        return itemDrainCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting here means a scope that is not a TaskCoordinator throws ClassCastException
        // before anything is recorded.
        ItemDrainCoroutine itemDrainCoroutine = (ItemDrainCoroutine)
                create((TaskCoordinator) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        itemDrainCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.scope;
        this.this$0.pushHistory(taskCoordinator.itemHistory, this.$item);
        // Reading the size after pushHistory makes the retry count reflect the history as that
        // call left it.
        taskCoordinator.raiseRetryCount(taskCoordinator.itemHistory.size());
        return kotlin.Unit.INSTANCE;
    }
}
