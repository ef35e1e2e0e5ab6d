/*
 * Runs a StatusEvent on the given dispatcher under a fresh Job by starting StatusUpdateLambda, and
 * waits for it to finish. The lambda receives this handler along with its store and cardStore.
 */
package spay.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StatusUpdateAction extends ButtonStyleBase {
  public final SPayRepository store;

  public final SPaySdkReducer cardStore;

  public StatusUpdateAction(SPayRepository store, SPaySdkReducer cardStore) {
    this.store = store;
    this.cardStore = cardStore;
  }

  @Override
  public final Object handle(Object action, kotlinx.coroutines.CoroutineDispatcher environment, Continuation continuation) {
    StatusEvent event = (StatusEvent)action;
    kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
    Object result = kotlinx.coroutines.BuildersKt.withContext(environment.plus(job), new StatusUpdateLambda(this, event, environment, null), continuation);
    // Returns the suspension marker as is; otherwise the lambda's value is dropped and Unit
    // returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
