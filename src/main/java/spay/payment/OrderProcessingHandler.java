/*
 * Handles a GetSdkAuthUseCaseRequestParams request in two steps. First it reduces a
 * ShowLoadingScreen with default LoadingParams. Then it runs OrderProcessingCoroutine on the given
 * dispatcher, passing this handler, the params and the dispatcher. That coroutine can reach the
 * repository, reducer, config, cookie handler and converter held in these fields.
 */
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
    public final Object handle(Object obj, kotlinx.coroutines.CoroutineDispatcher context, kotlin.coroutines.Continuation completion) {
        // A non-matching obj throws ClassCastException before anything is reduced. The loading
        // screen is set before withContext starts, so it is already in place when the work
        // suspends or fails.
        GetSdkAuthUseCaseRequestParams params = (GetSdkAuthUseCaseRequestParams) obj;
        ((SdkReducer) this.reducer).reduce(new ShowLoadingScreen(new LoadingParams()));
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(context, new OrderProcessingCoroutine(this, params, context, null), completion);
        // COROUTINE_SUSPENDED is passed up unchanged; otherwise the coroutine's own result is
        // discarded and Unit is returned.
        return objWithContext == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : kotlin.Unit.INSTANCE;
    }
}
