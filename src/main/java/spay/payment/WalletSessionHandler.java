package spay.payment;

public final class WalletSessionHandler extends ButtonStyleBase {
    public final SPayRepository sessionRepository;
    public final SPaySdkReducer sessionState;

    public WalletSessionHandler(SPayRepository sPayRepository, SPaySdkReducer sPaySdkReducer) {
        this.sessionRepository = sPayRepository;
        this.sessionState = sPaySdkReducer;
    }

    @Override
    public final Object handle(Object obj, V9.v_2 context, r8.d_2 completion) {
        ConfirmBindingOtpCodeUseCaseRequestParams params = (ConfirmBindingOtpCodeUseCaseRequestParams) obj;
        V9.x0_2 currentContext = V9.C_2.d();
        Object objWithContext = V9.C_2.L(V4.V_2.p0(context, currentContext), new ConfirmBindingOtpCoroutine(this, params, context, null), completion);
        return objWithContext == s8.a_2.COROUTINE_SUSPENDED ? objWithContext : n8.D_2.a;
    }
}
