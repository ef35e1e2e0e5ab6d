package spay.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Handles a StatusEvent by launching StatusUpdateLambda. This works like PaymentFlowAction but
 * with only the two stores.
 */
public final class StatusUpdateAction extends ButtonStyleBase {
  public final SPayRepository store;

  public final SPaySdkReducer cardStore;

  public StatusUpdateAction(SPayRepository store, SPaySdkReducer cardStore) {
    this.store = store;
    this.cardStore = cardStore;
  }

  @Override
  public final Object handle(Object action, V9.v_2 environment, Continuation continuation) {
    StatusEvent event = (StatusEvent)action;
    V9.x0_2 job = V9.C_2.d();
    Object result = V9.C_2.L(V4.V_2.p0(environment, job), new StatusUpdateLambda(this, event, environment, null), continuation);
    // Returning the suspension marker lets the caller suspend; otherwise the result is dropped in
    // favour of Unit.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
