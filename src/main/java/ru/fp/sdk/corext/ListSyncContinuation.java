/*
 * Runs one coroutine step that hands the captured BaseInfo and a TaskCoordinator's deviceQueue to
 * SyncManager.pushHistory. create binds a fresh copy to the coordinator passed as receiver by
 * storing it in state. invoke builds that copy and runs invokeSuspend straight away with Unit, and
 * the body has no suspension point.
 */
package ru.fp.sdk.corext;

import java.util.LinkedList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public final SyncManager permissionHelper;

    public final BaseInfo target;

    public ListSyncContinuation(SyncManager permissionHelper, BaseInfo baseInfo, Continuation continuation) {
        super(2, continuation);
        this.permissionHelper = permissionHelper;
        this.target = baseInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each receiver separate while sharing the same helper and
        // target.
        ListSyncContinuation copy = new ListSyncContinuation(this.permissionHelper, this.target, continuation);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListSyncContinuation continuation = (ListSyncContinuation) create((TaskCoordinator) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        // state is filled in by create, so invokeSuspend expects create to have run first. If
        // state is null, the cast succeeds but reading deviceQueue throws NullPointerException.
        LinkedList deviceQueue = ((TaskCoordinator) this.state).deviceQueue;
        this.permissionHelper.pushHistory(deviceQueue, this.target);
        return Unit.INSTANCE;
    }
}
