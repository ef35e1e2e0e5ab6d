/*
 * Runs one step of coroutine work against a TaskCoordinator. It records the captured RequestParams
 * into the coordinator's requestQueue through SyncManager.pushHistory, then raises the
 * coordinator's retry count using the queue's resulting size. create builds a fresh copy bound to
 * a coordinator, invoke runs that copy at once, and invokeSuspend does its work without a
 * suspension point.
 */
package ru.fp.sdk.corext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public final RequestParams target;

    public final SyncManager permissionHelper;

    public ListRefreshContinuation(SyncManager permissionHelper, RequestParams requestState, Continuation continuation) {
        super(2, continuation);
        this.permissionHelper = permissionHelper;
        this.target = requestState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance carrying the same helper and target, with the receiver
        // stored in state for invokeSuspend to read.
        ListRefreshContinuation listRefreshContinuation = new ListRefreshContinuation(this.permissionHelper, this.target, continuation);
        listRefreshContinuation.state = obj;
        return listRefreshContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TaskCoordinator or the cast throws ClassCastException, and
        // Unit is returned whatever invokeSuspend does.
        ListRefreshContinuation continuation = (ListRefreshContinuation) create((TaskCoordinator) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.ui.helpers.UiHelpers.throwOnFailure(obj);
        TaskCoordinator taskCoordinator = (TaskCoordinator) this.state;
        this.permissionHelper.pushHistory(taskCoordinator.requestQueue, this.target);
        // The size is read after pushHistory, so it reflects the queue as pushHistory left it.
        taskCoordinator.raiseRetryCount(taskCoordinator.requestQueue.size());
        return Unit.INSTANCE;
    }
}
