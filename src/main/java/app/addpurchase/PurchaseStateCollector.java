/*
 * Coroutine body that starts collecting the view model's events as a flow. Each item goes to a new
 * ErrorCollector, which shows it as a toast on the fragment. The collection is launched against
 * n0_2.i of the fragment, so invokeSuspend returns right after starting it rather than waiting for
 * any event.
 */
package app.addpurchase;

import androidx.lifecycle.n0_2;
import app.concurrency.ContextHolder;
import app.coroutine.context.Continuation;
import continuations.SuspendLambda;
import flow.FlowFactory;
import functional.BiTransformer;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import session3.SessionFlowCollector;
import app.ui.helpers.UiHelpers;

public
final class PurchaseStateCollector extends SuspendLambda implements BiTransformer {
    public final AddPurchaseFragment coordinator;

    public PurchaseStateCollector(AddPurchaseFragment addPurchaseFragment, Continuation continuation) {
        super(2, continuation);
        this.coordinator = addPurchaseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseStateCollector(this.coordinator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseStateCollector) create((ContextHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        AddPurchaseFragment addPurchaseFragment = this.coordinator;
        Y9.d_2 flowVar = FlowFactory.asFlow(((AddPurchaseViewModel) addPurchaseFragment.viewModel.getValue()).events);
        ErrorCollector flowCollector = new ErrorCollector(addPurchaseFragment, null);
        // SessionFlowCollector is built with kind 8 around the flow and the collector. launchIn
        // starts it and does not wait for it to finish.
        FlowFactory.launchIn(new SessionFlowCollector(8,flowVar,flowCollector), n0_2.i(addPurchaseFragment));
        return Unit.a;
    }
}
