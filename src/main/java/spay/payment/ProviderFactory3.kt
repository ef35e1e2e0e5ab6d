/*
 * Builds one of seven kinds of payment-flow objects on demand, with the kind fixed by a mode
 * number when the object is constructed. Each public constructor takes eight providers in its own
 * order and types, stores them in the same eight slots and sets the mode. get() then switches on
 * that mode, casts the slots back to the types that constructor required, calls get() on them and
 * passes the results on. In modes 0 to 4 they go to a constructor; in modes 5 and 6 they go to
 * V4.h0_2.k. One instance can feed another: mode 2 holds a nested ProviderFactory3 and expects a
 * PaymentSessionReset from it, which only mode 4 builds.
 */
package spay.payment

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters

/**
 * The primary constructor is private, so the mode and the slot types are always set together by
 * one of the overloads below. Slot names do not describe their contents, which change per mode.
 * For example, parentProvider is a ProbeSix in mode 0 but a nested ProviderFactory3 in mode 2.
 */
class ProviderFactory3 private constructor(
    // Selects which dependency get() builds
    private val mode: Int,

    private val configProvider: i8.h_2,

    private val dataContract: i8.h_2,

    private val sPayStorage: i8.h_2,

    private val authHandler: i8.h_2,

    private val featuresHandler: i8.h_2,

    private val setCookieHandler: i8.h_2,

    private val seamlessAuthFeature: i8.h_2,

    private val parentProvider: i8.h_2
) : i8.h_2 {

    /**
     * Mode 6 overload, served by the else branch of get(). configProvider must be an i8.d_2 and
     * parentProvider a ru.evtatia.sdk.kassa.payments.di.module.b_2. The arguments are reordered
     * into the primary's slot order.
     */
    constructor(
        dataContract: i8.h_2,

        configProvider: i8.d_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: i8.h_2,

        parentProvider: ru.evtatia.sdk.kassa.payments.di.module.b_2,

        setCookieHandler: i8.h_2,

        seamlessAuthFeature: i8.h_2,
    ) : this(6, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 5 overload. Both configProvider and parentProvider are i8.d_2, because get() reads
     * PaymentParameters from the first and UiParameters from the second.
     */
    constructor(
        dataContract: i8.h_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        configProvider: i8.d_2,

        parentProvider: i8.d_2,

        featuresHandler: i8.h_2,

        setCookieHandler: i8.h_2,

        seamlessAuthFeature: i8.h_2,
    ) : this(5, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 4 overload. configProvider and parentProvider are both DependencyFactory and come as
     * the last two arguments; get() casts both back to that type.
     */
    constructor(
        dataContract: i8.h_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: i8.h_2,

        setCookieHandler: i8.h_2,

        seamlessAuthFeature: i8.h_2,

        configProvider: DependencyFactory,

        parentProvider: DependencyFactory,
    ) : this(4, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 3 overload. Three SwitchProviderFactory slots come first and parentProvider is an
     * SdkComponentProvider; the remaining four are plain i8.h_2.
     */
    constructor(
        configProvider: SwitchProviderFactory,

        setCookieHandler: SwitchProviderFactory,

        seamlessAuthFeature: SwitchProviderFactory,

        parentProvider: SdkComponentProvider,

        dataContract: i8.h_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: i8.h_2,
    ) : this(3, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 0 overload. parentProvider must be a ProbeSix, whose get() result mode 0 casts to
     * SPayEffectHandler.
     */
    constructor(
        configProvider: DependencyFactory,

        dataContract: i8.h_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: i8.h_2,

        parentProvider: ProbeSix,

        setCookieHandler: i8.h_2,

        seamlessAuthFeature: i8.h_2,
    ) : this(0, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 1 overload. The last four arguments are SwitchProviderFactory instances, matching the
     * four SwitchProviderFactory casts in the mode 1 branch.
     */
    constructor(
        configProvider: DependencyFactory,

        dataContract: i8.h_2,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: SwitchProviderFactory,

        setCookieHandler: SwitchProviderFactory,

        seamlessAuthFeature: SwitchProviderFactory,

        parentProvider: SwitchProviderFactory,
    ) : this(1, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Mode 2 overload. parentProvider is another ProviderFactory3, passed third. It must have been
     * built with the mode 4 overload, or the PaymentSessionReset cast in get() fails.
     */
    constructor(
        configProvider: DependencyFactory,

        dataContract: i8.h_2,

        parentProvider: ProviderFactory3,

        sPayStorage: i8.h_2,

        authHandler: i8.h_2,

        featuresHandler: i8.h_2,

        setCookieHandler: i8.h_2,

        seamlessAuthFeature: i8.h_2,
    ) : this(2, configProvider, dataContract, sPayStorage, authHandler, featuresHandler, setCookieHandler, seamlessAuthFeature, parentProvider)

    /**
     * Nothing is cached here: every call asks the slot providers again, and modes 0 to 4 construct
     * a new object each time. If a provider returns an object of the wrong type, the matching cast
     * throws ClassCastException.
     */
    override fun get(): Any {
        // The public overloads only pass 0 through 6, so the else branch handles exactly mode 6.
        return when(mode) {
            0 -> {
                // Mode 0 builds a PaymentSessionFactory from all eight slots. Only configProvider
                // and parentProvider are downcast before get(); the other slots are called through
                // i8.h_2.
                PaymentSessionFactory(
                    paymentDataStorage = (this.configProvider as DependencyFactory).get() as PaymentMachine,
                    paymentScreenFactory = this.dataContract.get() as SPayDataContract,
                    userSelectedPaymentOptionStorage = this.sPayStorage.get() as SPaySdkReducer,
                    dataRepository = this.authHandler.get() as PaymentSource,
                    schemeCardRepository = (this.featuresHandler.get() as AuthHandler),
                    googlePayDiBridge = (this.parentProvider as ProbeSix).get() as SPayEffectHandler,
                    universalAnalyticsReporter = (this.setCookieHandler.get() as SetCookieHandler),
                    tokenizeDataRepository = this.seamlessAuthFeature.get() as ConfigUseCase
                )
            }
            1 -> {
                // Mode 1 builds a PaymentScreenFactory. Its router is a new SpayConverter made
                // here rather than taken from a slot, so eight slots supply nine arguments.
                PaymentScreenFactory(
                    paymentDataStorage = (this.configProvider as DependencyFactory).get() as PaymentMachine,
                    paymentScreenFactory = this.dataContract.get() as SPayDataContract,
                    userSelectedPaymentOptionStorage = this.sPayStorage.get() as SPaySdkReducer,
                    dataRepository = this.authHandler.get() as PaymentSource,
                    interactor = ((this.featuresHandler as SwitchProviderFactory).get() as PaymentStarter),
                    researchMonitoringInteractor = ((this.setCookieHandler as SwitchProviderFactory).get() as PaymentRepositoryAdapter),
                    googlePayInteractor = (this.seamlessAuthFeature as SwitchProviderFactory).get() as StatusUpdateAction,
                    tokenizeInteractor = ((this.parentProvider as SwitchProviderFactory).get() as WalletSessionHandler),
                    router = SpayConverter()
                )
            }
            2 -> {
                // Mode 2 builds a CardsViewModel. sberPayScope comes from the nested factory, so
                // each call here also builds a fresh PaymentSessionReset through that factory's
                // mode 4 branch.
                CardsViewModel(
                    paymentDataStorage = (this.configProvider as DependencyFactory).get() as PaymentMachine,
                    paymentScreenFactory = this.dataContract.get() as SPayDataContract,
                    sberPayScope = (this.parentProvider as ProviderFactory3).get() as PaymentSessionReset,
                    userSelectedPaymentOptionStorage = this.sPayStorage.get() as SPaySdkReducer,
                    dataRepository = this.authHandler.get() as PaymentSource,
                    tokenizeOptionsMapper = (this.featuresHandler.get() as SPayHelperManager),
                    clock = (this.setCookieHandler.get() as ConfigUseCase),
                    featureManager = this.seamlessAuthFeature.get() as SettingsHolder
                )
            }
            3 -> {
                // Mode 3 builds a PaymentCardsFactory. Here sPayStorage yields a PaymentSource and
                // authHandler a SPayHelperManager, unlike modes 0 to 2; what a slot holds depends
                // on the mode.
                PaymentCardsFactory(
                    paymentDataStorage = ((this.configProvider as SwitchProviderFactory).get() as ContractRouter),
                    paymentSessionFactory = ((this.setCookieHandler as SwitchProviderFactory).get() as DependentState),
                    sberPayContextProvider = ((this.seamlessAuthFeature as SwitchProviderFactory).get() as SPayDataHolder),
                    componentProviderFactory = ((this.parentProvider as SdkComponentProvider).get() as ComponentHolder),
                    paymentScreenFactory = this.dataContract.get() as SPayDataContract,
                    userSelectedPaymentOptionStorage = this.sPayStorage.get() as PaymentSource,
                    dataRepository = this.authHandler.get() as SPayHelperManager,
                    mapLoggedInData = (this.featuresHandler.get() as PayEvent)
                )
            }
            4 -> {
                // Mode 4 builds the PaymentSessionReset that mode 2 consumes. The named arguments
                // appear out of slot order, but each one is still read from one fixed slot.
                PaymentSessionReset(
                    paymentScreenFactory = this.dataContract.get() as SPayDataContract,
                    userSelectedPaymentOptionStorage = this.sPayStorage.get() as PaymentSource,
                    settings = (this.authHandler.get() as SettingsHolder),
                    schemeCardRepository = this.featuresHandler.get() as AuthHandler,
                    universalAnalyticsReporter = (this.setCookieHandler.get() as SetCookieHandler),
                    tokenizeDataRepository = (this.seamlessAuthFeature.get() as AppTokenChecker),
                    paymentDataStorage = (this.configProvider as DependencyFactory).get() as PaymentMachine,
                    sBerPayScopeHolder = (this.parentProvider as DependencyFactory).get() as SPayRepository
                )
            }
            5 -> {
                // Mode 5 first resolves eight inputs into locals. It then passes them, with a
                // trailing argument 1, to ru.evtatia.sdk.auth.router.account.c_2, and hands that
                // result to V4.h0_2.k under the label "Tokenize".
                val tokenizeUseCase = this.dataContract.get() as ru.evtatia.sdk.kassa.payments.tokenize.c_2
                val reporter = this.sPayStorage.get() as ru.evtatia.sdk.kassa.payments.metrics.h_2
                val errorScreenReporter = this.authHandler.get() as ru.evtatia.sdk.kassa.payments.metrics.A_2
                // PaymentParameters and UiParameters come from the a property of the two i8.d_2
                // slots, not from get().
                val paymentParameters = (this.configProvider as i8.d_2).a as PaymentParameters
                val uiParameters = (this.parentProvider as i8.d_2).a as UiParameters
                val tokensStorage = this.featuresHandler.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
                val userAuthTypeParamProvider = this.setCookieHandler.get() as ru.evtatia.sdk.kassa.payments.metrics.v_2
                val tokenizeSchemeParamProvider = this.seamlessAuthFeature.get() as ru.evtatia.sdk.kassa.payments.metrics.p_2
                // These arguments are positional, so their order in this call, not the order the
                // locals are declared in, decides what c_2 receives.
                V4.h0_2.k(
                    "Tokenize",
                    ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2(7),
                    ru.evtatia.sdk.auth.router.account.c_2(
                        reporter,
                        errorScreenReporter,
                        tokenizeUseCase,
                        userAuthTypeParamProvider,
                        tokensStorage,
                        tokenizeSchemeParamProvider,
                        paymentParameters,
                        uiParameters,
                        1
                    )
                )
            }
            else -> {
                // Mode 6 follows the pattern of mode 5 with a different set of inputs, the label
                // "MoneyAuth", a p_2 argument of 12 and a trailing argument of 2. Only
                // configProvider is an i8.d_2 here.
                val reporter = this.dataContract.get() as ru.evtatia.sdk.kassa.payments.metrics.h_2
                val paymentParameters = (this.configProvider as i8.d_2).a as PaymentParameters
                val profilingSessionIdStorage = this.sPayStorage.get() as ru.evtatia.sdk.kassa.payments.tmx.a_2
                val currentUserRepository = this.authHandler.get() as ru.evtatia.sdk.kassa.payments.payment.b_2
                val tokensStorage = this.featuresHandler.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
                // parentProvider is the b_2 provider required by the mode 6 overload, and its
                // get() result is cast to ru.evtatia.sdk.kassa.payments.paymentOptionList.D_2.
                val paymentOptionList = (this.parentProvider as ru.evtatia.sdk.kassa.payments.di.module.b_2).get() as ru.evtatia.sdk.kassa.payments.paymentOptionList.D_2
                val getTransferDataUseCase = this.setCookieHandler.get() as ru.evtatia.sdk.kassa.payments.userAuth.g_2
                val loadedPaymentOptionListRepository = this.seamlessAuthFeature.get() as ru.evtatia.sdk.kassa.payments.payment.c_2
                V4.h0_2.k(
                    "MoneyAuth",
                    ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2(12),
                    ru.evtatia.sdk.auth.router.account.c_2(
                        reporter,
                        profilingSessionIdStorage,
                        currentUserRepository,
                        tokensStorage,
                        paymentOptionList,
                        getTransferDataUseCase,
                        paymentParameters,
                        loadedPaymentOptionListRepository,
                        2
                    )
                )
            }
        }
    }
}
