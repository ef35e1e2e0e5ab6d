/*
 * Handles a ConfirmBindingOtpCodeUseCaseRequestParams request by running confirmBindingOtp on the
 * given dispatcher under a new Job. It passes this handler, the params and the dispatcher, so the
 * work can reach the repository and reducer held here.
 */
package spay.payment;

public final class WalletSessionHandler extends ButtonStyleBase {
    public final SPayRepository sessionRepository;
    public final SPaySdkReducer sessionState;

    public WalletSessionHandler(SPayRepository sPayRepository, SPaySdkReducer sPaySdkReducer) {
        this.sessionRepository = sPayRepository;
        this.sessionState = sPaySdkReducer;
    }

    @Override
    public final Object handle(Object obj, kotlinx.coroutines.CoroutineDispatcher context, kotlin.coroutines.Continuation completion) {
        // A non-matching obj throws ClassCastException before any work starts.
        ConfirmBindingOtpCodeUseCaseRequestParams params = (ConfirmBindingOtpCodeUseCaseRequestParams) obj;
        // Job(null) has no parent, and adding it to the context replaces the caller's job inside
        // withContext, so cancelling the caller does not reach this work through the job tree.
        kotlinx.coroutines.Job currentContext = kotlinx.coroutines.JobKt.Job(null);
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(context.plus(currentContext), (scope, continuation) -> ConfirmBindingOtpCoroutineKt.confirmBindingOtp(this, params, context, continuation), completion);
        // COROUTINE_SUSPENDED is passed up; any completed result is replaced by Unit.
        return objWithContext == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objWithContext : kotlin.Unit.INSTANCE;
    }
}
