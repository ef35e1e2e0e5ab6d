package spay.payment;

public final class OrderProcessingHandler extends ButtonStyleBase {
    public final SPayRepository repository;
    public final SPaySdkReducer reducer;
    public final ProcessingConfig config;
    public final SetCookieHandler cookieHandler;
    public final SpayConverter converter;

    public OrderProcessingHandler(SPayRepository sPayRepository, SPaySdkReducer sPaySdkReducer, ProcessingConfig processingConfig, SetCookieHandler setCookieHandler, SpayConverter spayConverter) {
        this.repository = sPayRepository;
        this.reducer = sPaySdkReducer;
        this.config = processingConfig;
        this.cookieHandler = setCookieHandler;
        this.converter = spayConverter;
    }

    @Override
    public final Object handle(Object obj, V9.v_2 context, r8.d_2 completion) {
        GetSdkAuthUseCaseRequestParams params = (GetSdkAuthUseCaseRequestParams) obj;
        ((SdkReducer) this.reducer).reduce(new ShowLoadingScreen(new LoadingParams()));
        Object objWithContext = V9.C_2.L(context, new OrderProcessingCoroutine(this, params, context, null), completion);
        return objWithContext == s8.a_2.COROUTINE_SUSPENDED ? objWithContext : n8.D_2.a;
    }
}
