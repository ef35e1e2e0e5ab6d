/*
 * Builds an SPayComponent from thirty-one injected providers. The constructor only stores each
 * provider in a matching final field. get() then asks every provider for its value in field order,
 * casts each value to the type SPayComponent expects and passes them by position to a new
 * SPayComponent. Because the class itself implements Provider, the whole assembly can be handed to
 * code that wants a Provider of that component. Each get() call yields a new SPayComponent built
 * from whatever the providers return at that moment.
 */
package spay.payment;

import dagger.internal.DoubleCheck;
import app.di3.Provider;

/**
 * The field types differ (ComponentFactory, SdkComponentProvider, DoubleCheck,
 * SwitchProviderFactory and others), but get() relies on nothing except each of them exposing
 * get().
 */
public final class AppComponent implements Provider {
    /**
     * Fields are declared in the same order as the constructor parameters and as SPayComponent's
     * arguments. Keep all three orders in step when adding or removing a dependency, because get()
     * matches them by position only.
     */
    public final Provider paymentSourceProvider;
    public final Provider dataContractProvider;
    public final ComponentFactory localeProvider;
    public final SdkComponentProvider paymentProcessorProvider;
    public final SdkComponentProvider payLoaderProvider;
    public final DependencyFactory getPayOnlineProvider;
    public final DependencyProvider sPayStoreProvider;
    public final SPayAnalyticsProvider sPayAnalyticsProvider;
    /**
     * A Dagger DoubleCheck memoises its delegate, so every SPayComponent built here receives the
     * same ResourcesHolder instance. Whether the plain providers share their values depends on how
     * each of them is set up.
     */
    public final DoubleCheck resourcesHolderProvider;
    public final ProviderFactory3 fragmentComponentProvider;
    public final Provider settingsHolderProvider;
    public final Provider consentStateProvider;
    public final Provider sdkReducerProvider;
    public final ProbeSix orderProcessingProvider;
    public final Provider screenStoreProvider;
    public final ProviderFactory2 throwingHandlerProvider;
    public final Provider configUseCaseProvider;
    public final EmitContinuation resourceStringProvider;
    public final DependencyFactory paymentMachineProvider;
    public final Provider payOptionProvider;
    public final Provider paymentFlowApiHolderProvider;
    public final Provider payEventProvider;
    public final Provider appTokenCheckerProvider;
    public final DependencyFactory actionHandlerProvider;
    public final DependencyFactory paymentFlowActionProvider;
    public final SwitchProviderFactory statusUpdateProvider;
    public final SwitchProviderFactory paymentConfirmProvider;
    public final SwitchProviderFactory paymentViewModel2Provider;
    public final SwitchProviderFactory stateHolderProvider;
    public final Provider scaffoldDefaultsProvider;
    public final EmitContinuation appLabelResolverProvider;

    /**
     * Stores the arguments without any checks. A null provider is accepted here and only fails,
     * with a NullPointerException, when get() reaches it. The nth parameter maps to the nth field;
     * for example provider8 is the DoubleCheck for resources and probe13 feeds
     * orderProcessingProvider.
     */
    public AppComponent(Provider provider0, Provider provider1, ComponentFactory factory2, SdkComponentProvider provider3, SdkComponentProvider provider4, DependencyFactory factory5, DependencyProvider provider6, SPayAnalyticsProvider provider7, DoubleCheck provider8, ProviderFactory3 provider9, Provider provider10, Provider provider11, Provider provider12, ProbeSix probe13, Provider provider14, ProviderFactory2 provider15, Provider provider16, EmitContinuation continuation17, DependencyFactory factory18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, DependencyFactory factory23, DependencyFactory factory24, SwitchProviderFactory switchProviderFactory25, SwitchProviderFactory switchProviderFactory26, SwitchProviderFactory switchProviderFactory27, SwitchProviderFactory switchProviderFactory28, Provider provider29, EmitContinuation continuation30) {
        this.paymentSourceProvider = provider0;
        this.dataContractProvider = provider1;
        this.localeProvider = factory2;
        this.paymentProcessorProvider = provider3;
        this.payLoaderProvider = provider4;
        this.getPayOnlineProvider = factory5;
        this.sPayStoreProvider = provider6;
        this.sPayAnalyticsProvider = provider7;
        this.resourcesHolderProvider = provider8;
        this.fragmentComponentProvider = provider9;
        this.settingsHolderProvider = provider10;
        this.consentStateProvider = provider11;
        this.sdkReducerProvider = provider12;
        this.orderProcessingProvider = probe13;
        this.screenStoreProvider = provider14;
        this.throwingHandlerProvider = provider15;
        this.configUseCaseProvider = provider16;
        this.resourceStringProvider = continuation17;
        this.paymentMachineProvider = factory18;
        this.payOptionProvider = provider19;
        this.paymentFlowApiHolderProvider = provider20;
        this.payEventProvider = provider21;
        this.appTokenCheckerProvider = provider22;
        this.actionHandlerProvider = factory23;
        this.paymentFlowActionProvider = factory24;
        this.statusUpdateProvider = switchProviderFactory25;
        this.paymentConfirmProvider = switchProviderFactory26;
        this.paymentViewModel2Provider = switchProviderFactory27;
        this.stateHolderProvider = switchProviderFactory28;
        this.scaffoldDefaultsProvider = provider29;
        this.appLabelResolverProvider = continuation30;
    }

    /**
     * Resolves the dependencies one after another, from paymentSourceProvider down to
     * appLabelResolverProvider, so any side effects of a provider happen in that order. If a
     * provider yields another type, its cast throws ClassCastException before SPayComponent is
     * constructed.
     */
    @Override
    public final Object get() {
        // The PaymentSource local is named payEventHandler. It becomes SPayComponent's first
        // argument and is separate from the PayEvent resolved further down.
        PaymentSource payEventHandler = (PaymentSource)this.paymentSourceProvider.get();
        SPayDataContract dataContract0 = (SPayDataContract)this.dataContractProvider.get();
        LocaleProvider localeProvider0 = (LocaleProvider)this.localeProvider.get();
        PaymentProcessor paymentProcessor0 = (PaymentProcessor)this.paymentProcessorProvider.get();
        PayLoader payLoader0 = (PayLoader)this.payLoaderProvider.get();
        GetPayOnlineUseCase getPayOnlineUseCase0 = (GetPayOnlineUseCase)this.getPayOnlineProvider.get();
        SPayStore sPayStore0 = (SPayStore)this.sPayStoreProvider.get();
        SPayAnalytics analytics0 = (SPayAnalytics)this.sPayAnalyticsProvider.get();
        ResourcesHolder resourcesHolder0 = (ResourcesHolder)this.resourcesHolderProvider.get();
        FragmentComponent fragmentComponent0 = (FragmentComponent)this.fragmentComponentProvider.get();
        // The SettingsHolder is kept in the local orderProcessingHandler0 and goes in as the
        // eleventh argument. The OrderProcessingHandler from orderProcessingProvider follows three
        // places later as orderProcessingHandler1.
        SettingsHolder orderProcessingHandler0 = (SettingsHolder)this.settingsHolderProvider.get();
        ConsentState consentState0 = (ConsentState)this.consentStateProvider.get();
        SPaySdkReducer sPaySdkReducer0 = (SPaySdkReducer)this.sdkReducerProvider.get();
        OrderProcessingHandler orderProcessingHandler1 = (OrderProcessingHandler)this.orderProcessingProvider.get();
        ScreenStore screenStore0 = (ScreenStore)this.screenStoreProvider.get();
        ThrowingHandler throwingHandler0 = (ThrowingHandler)this.throwingHandlerProvider.get();
        ConfigUseCase configUseCase0 = (ConfigUseCase)this.configUseCaseProvider.get();
        ResourceStringProvider resourceStringProvider0 = (ResourceStringProvider)this.resourceStringProvider.get();
        PaymentMachine paymentMachine0 = (PaymentMachine)this.paymentMachineProvider.get();
        PayOption payOption0 = (PayOption)this.payOptionProvider.get();
        PaymentFlowApiHolder paymentFlowApiHolder0 = (PaymentFlowApiHolder)this.paymentFlowApiHolderProvider.get();
        PayEvent payEvent0 = (PayEvent)this.payEventProvider.get();
        AppTokenChecker appTokenChecker0 = (AppTokenChecker)this.appTokenCheckerProvider.get();
        ActionHandler actionHandler0 = (ActionHandler)this.actionHandlerProvider.get();
        PaymentFlowAction paymentFlowAction0 = (PaymentFlowAction)this.paymentFlowActionProvider.get();
        StatusUpdateAction statusUpdateAction0 = (StatusUpdateAction)this.statusUpdateProvider.get();
        PaymentConfirmViewModel paymentConfirmViewModel0 = (PaymentConfirmViewModel)this.paymentConfirmProvider.get();
        PaymentViewModel2 paymentViewModel20 = (PaymentViewModel2)this.paymentViewModel2Provider.get();
        StateHolder stateHolder0 = (StateHolder)this.stateHolderProvider.get();
        ScaffoldDefaults scaffoldDefaults0 = (ScaffoldDefaults)this.scaffoldDefaultsProvider.get();
        AppLabelResolver appLabelResolver0 = (AppLabelResolver)this.appLabelResolverProvider.get();
        // This is a positional call with thirty-one arguments. If two arguments of the same type
        // are swapped, the call still compiles and the compiler does not flag it, so check the
        // order against SPayComponent's constructor after any edit.
        return new SPayComponent(payEventHandler, dataContract0, localeProvider0, paymentProcessor0, payLoader0, getPayOnlineUseCase0, sPayStore0, analytics0, resourcesHolder0, fragmentComponent0, orderProcessingHandler0, consentState0, sPaySdkReducer0, orderProcessingHandler1, screenStore0, throwingHandler0, configUseCase0, resourceStringProvider0, paymentMachine0, payOption0, paymentFlowApiHolder0, payEvent0, appTokenChecker0, actionHandler0, paymentFlowAction0, statusUpdateAction0, paymentConfirmViewModel0, paymentViewModel20, stateHolder0, scaffoldDefaults0, appLabelResolver0);
    }
}
