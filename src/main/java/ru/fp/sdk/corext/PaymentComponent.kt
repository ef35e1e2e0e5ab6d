package ru.fp.sdk.corext

import routing.CallRoute
import ru.fp.sdk.corext.StateHolder2

class PaymentComponent(
    componentProvider: OutgoingRequestStore,
    val config: Y9.A0_2,
    bindings: ComponentBindings
) {
    val transport: Transport;
    val buffer: k.f_2;
    val callStatus: CallStatus;
    val serviceState: ServiceState2;
    val networkSource: NetworkSource;
    val callRoute: CallRoute;
    val emailContent: Lazy<*>;
    val storage: Lazy<*>;
    val callHandler: Lazy<*>;
    val clientConfig: Lazy<*>;
    val emailForm: Lazy<*>;
    val repository: Lazy<*>;
    val interactor: Lazy<*>;
    val tracker: Lazy<*>;
    val tokenProvider: Lazy<*>;
    val paymentMethods: Lazy<*>;
    val sessionStore: Lazy<*>;
    val requestFactory: Lazy<*>;
    val responseParser: Lazy<*>;
    val deviceInfo: Lazy<*>;
    val resources: Lazy<*>;
    val preferences: Lazy<*>;
    val navigator: Lazy<*>;
    val scheduler: Lazy<*>;
    val loader: Lazy<*>;
    val uiState: Lazy<*>;
    val errorHandler: Lazy<*>;
    val notifier: Lazy<*>;
    val connectivity: Lazy<*>;
    val startupSteps: Lazy<*>;

    init {
        this.transport = Transport();
        // The buffer is built first because the call status, and later the call route, take this
        // same instance.
        this.buffer = k.f_2(4);
        this.callStatus = CallStatus(CallActive(this.buffer));
        // Service state needs both transport and call status, so it must follow them.
        this.serviceState = ServiceState2(this.transport, this.callStatus);
        val stateHolder = StateHolder2(componentProvider.environment);
        // Throws ClassCastException if the provider yields any other type.
        this.networkSource = componentProvider.networkSource.value as NetworkSource;
        // The route shares transport, buffer and service state with the fields above, so it has to
        // come after all of them.
        this.callRoute = CallRoute(this.transport, stateHolder, componentProvider.environment, this.serviceState, this.buffer, this.networkSource);
        this.emailContent = lazy(EmailEnterContent.CONTENT);
        this.storage = lazy(ComponentFactory(this, componentProvider, 9));
        this.callHandler = lazy(NoopCallHandler(componentProvider, 1));
        this.clientConfig = lazy(AppController(this, 9));
        this.emailForm = lazy(EmailEnterContent.FORM);
        this.repository = lazy(AppController(this, 3));
        this.interactor = lazy(ComponentFactory(this, componentProvider, 4));
        this.tracker = lazy(AppController(this, 8));
        this.tokenProvider = lazy(AppController(this, 10));
        this.paymentMethods = lazy(AppController(this, 2));
        this.sessionStore = lazy(ComponentFactory(this, componentProvider, 6));
        this.requestFactory = lazy(AppController(this, 0));
        this.responseParser = lazy(AppController(this, 5));
        this.deviceInfo = lazy(ComponentFactory(this, componentProvider, 0));
        this.resources = lazy(ComponentFactory(this, componentProvider, 5));
        this.preferences = lazy(ComponentFactory(this, componentProvider, 10));
        this.navigator = lazy(AppController(this, 6));
        this.scheduler = lazy(AppController(this, 1));
        this.loader = lazy(ComponentFactory(this, componentProvider, 8));
        this.uiState = lazy(ComponentFactory(this, componentProvider, 7));
        this.errorHandler = lazy(AppController(this, 4));
        this.notifier = lazy(AppController(this, 7));
        this.connectivity = lazy(ComponentFactory(this, componentProvider, 1));
        val loggerTarget = lazy(ComponentFactory(this, componentProvider, 2));
        this.startupSteps = lazy(AppController(this, 11));
        val boundComponent = lazy(ComponentFactory(this, componentProvider, 3));
        // Lazies are forced only after every field is assigned, because the factories receive this
        // and run on first access.
        bindings.componentHolder.flow.l(boundComponent.value);
        bindings.configHolder.flow.l(this.clientConfig.value);
        SdkLogger.sink.l(loggerTarget.value);
    }

    /**
     * Order matters: route first, then loader, then the config task, then each startup step in the
     * iterable's order.
     */
    suspend fun collectAndLoad() {
        this.callRoute.initialize();
        (this.loader.value as StartupLoader).load();
        val value = this.clientConfig.value as ClientConfig;
        value.runner.run(ConfigTask(value, null, 1));
        for (step in this.startupSteps.value as Iterable<*>) {
            (step as StartupStep).execute();
        }
    }
}
