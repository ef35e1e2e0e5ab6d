/*
 * Assembles a CardRepository from eighteen injected providers and factories. The constructor only
 * stores them. Each get call asks every one of them for its value, casts it to the type
 * CardRepository expects and passes the results in a fixed order, so a new repository is built on
 * every call.
 */
package spay.payment;

public final class CoreDependencyProvider implements i8.h_2 {
    public final i8.h_2 paymentSourceProvider;

    public final i8.h_2 dataContractProvider;

    public final i8.h_2 reducerProvider;

    /**
     * This and the next several fields are typed with concrete classes instead of i8.h_2, but get
     * still uses each only through its get() method.
     */
    public final DependencyFactory machineFactory;

    public final ProviderFactory3 sessionResetFactory;

    public final i8.h_2 terminalProvider;

    public final ProbeFive tokenProvider;

    public final ProbeFive merchantProvider;

    public final CallTimer authenticatorProvider;

    public final ProviderFactory6 clientFactory;

    public final SwitchProviderFactory repositoryFactory;

    /**
     * resourceProvider and labelResolverProvider share the EmitContinuation type, yet get casts
     * their values to different types, ResourceStringProvider and AppLabelResolver.
     */
    public final EmitContinuation resourceProvider;

    public final EmitContinuation labelResolverProvider;

    public final SPayAnalyticsProvider analyticsProvider;

    public final i8.h_2 settingsProvider;

    public final i8.h_2 eventProvider;

    public final i8.h_2 configProvider;

    public final i8.h_2 repositoryProvider;

    public CoreDependencyProvider(
            i8.h_2 paymentSourceProvider,
            i8.h_2 dataContractProvider,
            i8.h_2 reducerProvider,
            DependencyFactory machineFactory,
            ProviderFactory3 sessionResetFactory,
            i8.h_2 terminalProvider,
            ProbeFive tokenProvider,
            ProbeFive merchantProvider,
            CallTimer authenticatorProvider,
            ProviderFactory6 clientFactory,
            SwitchProviderFactory repositoryFactory,
            EmitContinuation resourceProvider,
            EmitContinuation labelResolverProvider,
            SPayAnalyticsProvider analyticsProvider,
            i8.h_2 settingsProvider,
            i8.h_2 eventProvider,
            i8.h_2 configProvider,
            i8.h_2 repositoryProvider) {
        this.paymentSourceProvider = paymentSourceProvider;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.machineFactory = machineFactory;
        this.sessionResetFactory = sessionResetFactory;
        this.terminalProvider = terminalProvider;
        this.tokenProvider = tokenProvider;
        this.merchantProvider = merchantProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.clientFactory = clientFactory;
        this.repositoryFactory = repositoryFactory;
        this.resourceProvider = resourceProvider;
        this.labelResolverProvider = labelResolverProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are queried in this
        // order, from the payment source to the repository. Each cast value's position must match
        // CardRepository's parameter list. A provider that returns an object of another type fails
        // its cast with ClassCastException before the repository is constructed.
        return new CardRepository(
                (PaymentSource) paymentSourceProvider.get(),
                (SPayDataContract) dataContractProvider.get(),
                (SPaySdkReducer) reducerProvider.get(),
                (PaymentMachine) machineFactory.get(),
                (PaymentSessionReset) sessionResetFactory.get(),
                (TerminalState) terminalProvider.get(),
                (TokenState) tokenProvider.get(),
                (MerchantState) merchantProvider.get(),
                (BiometricAuthenticator) authenticatorProvider.get(),
                (ClientProvider) clientFactory.get(),
                (PaymentRepositoryAdapter) repositoryFactory.get(),
                (ResourceStringProvider) resourceProvider.get(),
                (AppLabelResolver) labelResolverProvider.get(),
                (SPayAnalytics) analyticsProvider.get(),
                (SettingsHolder) settingsProvider.get(),
                (PayEvent) eventProvider.get(),
                (ConfigUseCase) configProvider.get(),
                (SPayRepository2) repositoryProvider.get()
        );
    }
}
