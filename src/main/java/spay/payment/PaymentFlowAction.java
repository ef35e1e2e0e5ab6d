/*
 * Action handler that runs a PayRequest on the given dispatcher by starting PaymentSuspendLambda
 * and waiting for it to finish. The lambda receives this handler and, through it, the six stored
 * collaborators.
 */
package spay.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentFlowAction extends ButtonStyleBase {
  public final SPayRepository paymentStore;

  public final SPaySdkReducer cardStore;

  public final SettingsHolder paymentRepository;

  public final SPayDataContract userCache;

  public final SPayAnalytics tokenizer;

  public final SpayConverter analytics;

  public PaymentFlowAction(SPayRepository paymentStore, SPaySdkReducer cardStore, SettingsHolder paymentRepository,
      SPayDataContract userCache, SPayAnalytics tokenizer, SpayConverter analytics) {
    this.paymentStore = paymentStore;
    this.cardStore = cardStore;
    this.paymentRepository = paymentRepository;
    this.userCache = userCache;
    this.tokenizer = tokenizer;
    this.analytics = analytics;
  }

  @Override
  public final Object handle(Object action, kotlinx.coroutines.CoroutineDispatcher environment, Continuation continuation) {
    PayRequest request = (PayRequest)action;
    kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
    // The fresh Job added to the context makes the lambda run under that job rather than as a
    // child of the caller's job. withContext still returns only after the lambda completes.
    Object result = kotlinx.coroutines.BuildersKt.withContext(environment.plus(job), new PaymentSuspendLambda(this, request, environment, null), continuation);
    // A suspended run passes the marker up unchanged; a completed run drops the lambda's value and
    // reports Unit.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
