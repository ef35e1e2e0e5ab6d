/*
 * Builds the object bound to an integer provider index from the AppComponent graph. get() first
 * divides the index by 100 to pick one of two when blocks, covering 0 to 99 and 100 to 130. Each
 * branch then gathers its inputs from the component's providers, either resolving them on the spot
 * with get() or handing them over wrapped with Lazies.of. The results include Android system
 * services, database DAOs, HTTP API clients, coroutine scopes, payment and account use cases, CAN
 * bus and serial sources, and the home page block set. The factory keeps no fields of its own
 * beyond its two constructor values; the one shared object built in this code is stored on
 * ProvisionChecks.
 */
package app.di

import android.bluetooth.BluetoothManager
import android.hardware.usb.UsbManager
import android.media.AudioManager
import androidx.appcompat.widget.m1_2
import api.bearer.BearerApiClient
import app.account.events.AccountEventsHolder
import app.logout.LogoutCleanupImpl
import id.ApiService
import app.account.network.ErrorInterceptor
import app.account.network.HeadersInterceptor
import app.account.network.SessionInterceptor
import id.TokenAuthenticator
import session4.SessionInvalidator
import app.purchases.PurchaseStorage
import app.userdata.CreatePaymentUseCase
import app.userdata.DeleteUserUseCase
import app.account.usecase.DeviceRegistration
import app.account.usecase.FetchUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.account.usecase.LoadUserUseCase
import app.userdata.LoginUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.RegisterDeviceUseCase
import app.userdata.SignInUseCase
import app.userdata.SyncReceiptUseCase
import app.coroutine3.UserDataAdapter
import app.auth.AuthStateHolder
import app.blocks.BlockConfigCodec
import app.callbacks.NumberedCallback
import app.state2.CanEventProvider
import app.canbus.deps.CanBusDependencies
import app.canbus.events.CanEventsHelper
import app.registry.CanEventParser
import app.registry.DefaultItems
import datastore.ReadPrefCoroutine
import app.canbus.CanBusStore
import app.canbus2.CanBusServiceStarter
import app.canbus2.CanServiceStateReporter
import app.trace.CanTraceController
import app.cantrace.CanTraceFlow
import app.trace.CanTraceRecorder
import app.trace.TraceFileCreator
import app.checks.ProvisionChecks
import app.climate.ClimateViewModel
import app.collections.BlockSets
import app.coroutines.CoroutineDispatchers
import app.concurrency.CoroutineUtils
import app.dashboard.SendTrackInfoToDashboardUseCase2
import app.data.cache.CatalogCache
import app.evverio.metric.MetricsCatalogRepository
import app.data.evverio.EvveRioRepository
import app.db.DatabaseFactory
import app.db.access.DatabaseAccessor
import app.device.ContextHolder
import app.di3.InstanceProvider
import app.di3.Lazies
import app.crashreport.AppContextHolder
import app.crashreport.ExitProcessorDependencies
import app.crashreport.MemoryTrimReporter
import app.crashreport.ProcMemoryInfoSource
import app.diagnostics.ProcessExitMapper
import app.crashreport.ProcessExitReasonProvider
import app.crashreport.ProcessExitReporter
import app.diagnostics.ProcessExitStore
import app.downloads.DownloadContextHolder
import app.coroutines.SerialDataRepository
import app.exhaust.decoder.FrameDecoder
import app.exhaust.reload.ExhaustSerialReloader
import app.usb2.ExhaustControlDataSource
import app.model2.FeatureHolder
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.home.blocks.PageBlocksConfig
import app.ui.pageblock.CarImageBlock
import app.ui3.ExhaustControlBlock
import app.ui3.IndicatorsBlock
import app.ui3.EvveRioBlock
import app.home.mediablock.MediaPageBlock
import app.compose4.PageBlock
import app.host.HostDependencies
import app.hub.PurchaseStatusStore
import contacts.data.DeveloperContactsApi
import app.hub.data.DeveloperContactsSource
import app.indicators.CountdownProvider
import app.flow5.IndicatorRepository
import app.version.AppVersionProvider
import payments.ItemsHolder
import app.json.JsonFactory
import app.json.config.ConfigBlock
import app.mapper.LauncherMapper
import app.evverio.api.EvveRioRemoteApi
import app.evverio.clockpage.ClockPageBlock
import app.navigation.NavigationStateHolder
import app.navigation.ProcessExitStore2
import app.checkout2.RouterHost
import app.navigation.core.NavigationContainer
import app.navigation.core.ScreenRouter
import app.navigation.keys.NavKeyRegistryHelper
import app.net.converter.ConverterFactories
import app.net.http.HttpApiBuilder
import app.custompage.CustomPageRepository
import app.payment2.InAppPaymentsRepository
import app.payment2.PaymentSession
import app.payment2.PaymentsDependencies
import app.payment2.PaymentsHost
import app.payment2.UiEffectController
import payment.PaymentMapper
import app.payments.state.PaymentStateRepository
import app.preferences.PreferencesStore
import app.preferences.ProviderFactoryDeps
import app.preferences.defaults.PreferenceDefaults
import app.processing.ProcessingBridge
import app.providers.ControllerInitializer
import app.providers.EmptyStateHolder
import app.flow6.PageIdResolver
import core.provider.ProviderHolder
import app.receipts.ReceiptStateHolder
import app.refuel.DetectedRefuelHandler
import app.refuel.DetectedRefuelHandlerFactory
import app.refuel.component.RefuelControllerComponent
import app.refuel2.SimpleRefuelControllerImpl
import app.resources.StringResources
import app.security.PasswordSerializer
import app.serial.UsbSerialType
import app.serial.factory.Holder
import app.payments.service.LazyDelegatingService
import app.serial.source.SerialDataSourceImpl
import app.services.CanEventFilter
import app.launcher.ImageLoaderImpl
import app.launcher.LogFileWriter
import app.launcher.PermissionChecker
import app.launcher.PlaybackController
import app.services.WidgetBindingHelper
import app.session.Session
import app.session.handler.SessionHandler
import app.session.handler.SessionStateHolder
import app.settings5.SettingsStore
import app.startup.ProviderSet
import app.startup.entries.ProviderEntry
import app.storage.KeyValueStore
import app.system.HashProvider
import app.launcher2.InstalledAppsRepository
import app.launcher2.MediaSessionDataSource
import app.system.SettingsDependencies
import app.system.SettingsDependencies2
import app.launcher2.UsbDeviceHolder
import app.marker.TelemetryController
import clock.TimeTicker
import app.ui.compose4.ViewHelpers
import app.update2.UpdateChecker
import app.update2.UpdateManager
import app.util.HashFactory
import launcher.api.LogUploadApi
import app.vagmc.api.PlatformLauncherApi
import weather2.ForecastRepository
import weather2.WeatherApi
import app.widgets.cleanup.RemoveWidgetsForRemovedPackageUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import java.util.Optional

/**
 * Creates the instance bound to [providerIndex] from the dependency graph held by [component].
 *
 * @param T The type of the instance provided
 */
@Suppress("ktlint:standard:class-naming", "SameParameterValue")
class ProviderFactory<T>(val component: AppComponent, val providerIndex: Int) : InstanceProvider<T> {

  /**
   * Picks the branch in two steps: integer division by 100 chooses a block, then the inner when
   * matches the exact index. For example, 107 / 100 = 1, so the second block runs and returns an
   * UpdateChecker. 131 also reaches that block but matches no case. 250 gives 2 and fails in the
   * outer else. A negative index such as -5 divides to 0, because Kotlin truncates toward zero,
   * and then fails in the first block's else. Each result is cast to the erased T without a
   * runtime check, so a wrong T surfaces only where the caller uses the value.
   */
  override fun get(): T {

    // Branches use c in two ways. c.x.get() resolves a dependency while this object is being
    // built. Lazies.of(c.x) passes the provider itself, wrapped, so the receiving class controls
    // when it is resolved.
    val c = component

    when (providerIndex / 100) {
      // Indices 0 to 99; an index in this range with no case below ends in the block's else.
      0 -> {
        return when (providerIndex) {
          // The only branch that reads nothing from the component: the entry ids are literals.
          0 -> ProviderSet(ProviderEntry(1), setOf(ProviderEntry(2), ProviderEntry(0))) as T
          1 -> InstalledAppsRepository(Lazies.of(c.context), Lazies.of(c.dispatchers)) as T
          2 -> 2.let {
            // Takes the application context from applicationContextModule rather than from
            // c.context. It goes through ProvisionChecks.checkNotNull, the same call used for the
            // DAO, builder and holder branches, before being returned.
            val appContext = c.applicationContextModule.context
            ProvisionChecks.checkNotNull(appContext)
            appContext
          } as T

          3 -> CoroutineDispatchers() as T
          4 -> 4.let {
            val settingsModule = c.settingsModule
            // Returns whatever c.settingsStoreImpl yields. Index 5 instead constructs a
            // SettingsStore directly from the resolved context and dispatchers.
            val impl = c.settingsStoreImpl.get()
            impl
          } as T

          5 -> SettingsStore(c.context.get(), c.dispatchers.get()) as T
          // All four inputs are handed over wrapped, so none of the three database providers is
          // resolved while this object is built.
          6 -> ExitProcessorDependencies(
            Lazies.of(c.database1),
            Lazies.of(c.database2),
            Lazies.of(c.database3),
            Lazies.of(c.dispatchers),
          ) as T

          7 -> ProcessExitReasonProvider(Lazies.of(c.context)) as T
          8 -> ProcessExitReporter() as T
          9 -> AppContextHolder(Lazies.of(c.context)) as T
          10 -> MemoryTrimReporter() as T
          // Settings store, clock and dispatchers are all passed wrapped; the controller itself
          // resolves them when it needs them.
          11 -> CanTraceController(Lazies.of(c.settingsStore), Lazies.of(c.clock2), Lazies.of(c.dispatchers)) as T
          12 -> CanTraceRecorder(
            Lazies.of(c.canEventProvider),
            Lazies.of(c.dispatchers),
            Lazies.of(c.traceProvider1),
            Lazies.of(c.traceProvider2),
          ) as T

          // Serial source, dispatchers and parser registry are resolved at once. ProcessingBridge
          // and CanEventsHelper are constructed fresh on every call, so two providers built from
          // this index never share those two helpers.
          13 -> 13.let {
            val serialDataSource = c.serialDataSource.get()
            val processingBridge = ProcessingBridge()
            val dispatchers = c.dispatchers.get()
            val canEventsHelper = CanEventsHelper()
            val parserRegistry = c.parserRegistry.get()
            CanEventProvider(serialDataSource, processingBridge, dispatchers, canEventsHelper, parserRegistry)
          } as T

          // The USB source is resolved immediately, so building this data source also builds
          // whatever c.usbSource provides.
          14 -> SerialDataSourceImpl(c.usbSource.get()) as T
          15 -> 15.let {
            // Only c.usbConnection is resolved here. The other five providers are captured wrapped
            // and are not resolved by this branch.
            val serialType = c.usbConnection.get()
            val contextProvider = Lazies.of(c.context)
            val deviceInfoProvider = Lazies.of(c.deviceInfoProvider)
            val usbManagerProvider = Lazies.of(c.usbManager)
            val dispatchers = Lazies.of(c.dispatchers)
            val coroutineScopeProvider = Lazies.of(c.coroutineScopeProvider)
            // Fills fields a to g of an m1_2 object. Each field holds an a_2.I wrapping either a
            // Holder around one of the captured providers or a b_2 value, with the numeric second
            // arguments passed through as given. The filled object and the resolved serial type
            // then go to LazyDelegatingService.
            val builder = m1_2()
            builder.a = ru.evtatia.sdk.kassa.payments.api.a_2.I(Holder(usbManagerProvider, 7))
            builder.b = ru.evtatia.sdk.kassa.payments.api.a_2.I(Holder(contextProvider, 8))
            builder.c = ru.evtatia.sdk.kassa.payments.api.a_2.I(Holder(coroutineScopeProvider, 9))
            builder.d = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.two_fa.b_2(9))
            builder.e = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.two_fa.b_2(10))
            builder.f = ru.evtatia.sdk.kassa.payments.api.a_2.I(Holder(deviceInfoProvider, 10))
            builder.g = ru.evtatia.sdk.kassa.payments.api.a_2.I(Holder(dispatchers, 11))

            LazyDelegatingService(serialType, builder)
          } as T

          // Returns a fixed enum constant; no component provider is touched.
          16 -> UsbSerialType.SERIAL_BRIRARA as T
          17 -> PageIdResolver(c.settingsStore.get()) as T
          18 -> 18.let {
            // Declaring the local as non-null UsbManager makes Kotlin insert a null check on the
            // platform call's result. A missing USB service therefore throws here, not in a later
            // consumer.
            val usbManager: UsbManager = c.context.get().getSystemService(UsbManager::class.java)
            usbManager
          } as T

          // CoroutineUtils.newJob() is called on each request and combined with the dispatchers'
          // scopeDispatcher before the scope is formed.
          19 -> CoroutineUtils.scopeOf(ViewHelpers.combine(CoroutineUtils.newJob(), c.dispatchers.get().scopeDispatcher)) as T
          // The parser gets a new DefaultItems instance and a ReadPrefCoroutine over the wrapped
          // preferences provider, with null passed as its second argument.
          20 -> CanEventParser(
            DefaultItems(),
            ReadPrefCoroutine(Lazies.of(c.preferences), null),
          ) as T

          21 -> 21.let {
            val scope = c.clock
            val context = c.context.get()
            val idAndDefaultValue = PreferenceDefaults.defaults
            val coroutineDispatcher = c.dispatchers.get()
            // toMap builds a new map from the defaults, so the store receives a map of its own
            // rather than PreferenceDefaults.defaults itself.
            val map = PreferenceDefaults.defaults.toMap()
            // The preferences store is created once and shared afterwards
            if (ProvisionChecks.preferencesStore == null) {
              ProvisionChecks.preferencesStore = PreferencesStore(
                ProviderFactoryDeps(context, 0),
                ProviderFactoryDeps(map, 1),
                ProviderFactoryDeps(coroutineDispatcher, 2),
              )
            }
            // requireNotNull turns the nullable static into the non-null result. It would throw
            // IllegalArgumentException with this message if the field were null at this point.
            requireNotNull(ProvisionChecks.preferencesStore) { "Preferences is not initialized" }
          } as T

          22 -> TraceFileCreator(Lazies.of(c.context)) as T
          23 -> CanTraceFlow() as T
          24 -> CanServiceStateReporter(Lazies.of(c.usbProvider)) as T
          // Receives six wrapped providers: indicators, three EvveRio sources, the USB provider
          // and the dispatchers. None of them is resolved here.
          25 -> ProcessExitStore(
            Lazies.of(c.indicatorSource),
            Lazies.of(c.evveRioSource),
            Lazies.of(c.evveRioFlow),
            Lazies.of(c.evveRioCatalog), Lazies.of(c.usbProvider),
            Lazies.of(c.dispatchers),
          ) as T

          26 -> ProcessExitMapper() as T
          27 -> ProcMemoryInfoSource() as T
          28 -> 28.let {
            // Unlike most neighbouring branches, the context and dispatcher are resolved here and
            // passed as values.
            val context = c.context.get()
            val coroutineDispatcher = c.dispatchers.get()
            LogFileWriter(context, coroutineDispatcher)
          } as T

          // Both repositories are handed over wrapped and are resolved only if the use case asks
          // for them.
          29 -> RemoveWidgetsForRemovedPackageUseCase(Lazies.of(c.repositoryA), Lazies.of(c.repositoryB)) as T
          // Four collaborators are wrapped, and only the dispatchers object is resolved during
          // construction.
          30 -> CustomPageRepository(
            Lazies.of(c.customPageDaoA),
            Lazies.of(c.screensDaoA),
            Lazies.of(c.transactionRunnerA),
            Lazies.of(c.blockConfigCodecA),
            c.dispatchers.get(),
          ) as T

          31 -> 31.let {
            // The DAO comes from the database resolved through c.database, so requesting any DAO
            // here first resolves the database. The DAO then passes the same checkNotNull call.
            val database = c.database.get()
            val dao = database.customPageDao()
            ProvisionChecks.checkNotNull(dao)
            dao
          } as T

          // Runs the database builder with the file name launcher.db against the resolved context.
          // build() is invoked on every request for this index.
          32 -> (DatabaseFactory.builder(c.context.get(), LauncherDatabase::class.java, "launcher.db")).build() as T
          33 -> 33.let {
            // Same pattern as the custom page DAO: resolve the database, read the screens DAO,
            // check it, return it.
            val database = c.database.get()
            val dao = database.screensDao()
            ProvisionChecks.checkNotNull(dao)
            dao
          } as T

          // The accessor gets the database provider wrapped, so constructing it does not build the
          // database.
          34 -> DatabaseAccessor(Lazies.of(c.database)) as T
          35 -> BlockConfigCodec() as T
          36 -> FeatureHolder(Lazies.of(c.context), Lazies.of(c.resourcesProvider)) as T
          // The context is resolved immediately, while the owner provider stays wrapped.
          37 -> CanBusServiceStarter(c.context.get(), Lazies.of(c.ownerProvider)) as T
          38 -> ImageLoaderImpl() as T
          39 -> 39.let {
            val payments = Lazies.of(c.paymentsA)
            val payments2 = Lazies.of(c.paymentsB)
            val payments3 = Lazies.of(c.paymentsC)
            val userDataProvider = c.userDataAdapter.get()
            val ioDispatcher = c.dispatchers.get()
            // The three payment providers stay wrapped. The user data adapter, dispatchers and
            // optional provider are resolved at construction.
            InAppPaymentsRepository(payments, payments2, payments3, userDataProvider, ioDispatcher, c.optionalProvider.get())
          } as T

          // All three dependencies are resolved at construction, so building this use case also
          // builds the API client, the adapter and the purchase storage.
          40 -> RefreshPurchasesUseCase(
            c.bearerApiClient.get(),
            c.userDataAdapter.get(),
            c.purchaseStorage.get(),
          ) as T

          41 -> 41.let {
            // Builds the authenticated API client. The builder from c.okHttpBuilder gets three
            // interceptors and an authenticator, HttpApiBuilder joins the built client, base URL
            // and JSON converter, and the resulting ApiService is wrapped in BearerApiClient.
            // addInterceptor and authenticator modify the builder object they are called on.
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val userDataProvider = c.userDataAdapter.get()
            val userDataMutator = c.userDataAdapter.get()
            val sessionInvalidator = c.sessionInvalidator.get()
            // userDataAdapter fills both the provider and the mutator slot. The authenticator also
            // receives the builder and the session invalidator. OkHttp consults an authenticator
            // when a response demands authentication, such as a 401.
            val authenticator = TokenAuthenticator(userDataProvider, userDataMutator, json, builder, sessionInvalidator)
            val apiBuilder = HttpApiBuilder()
            // OkHttp runs application interceptors in the order they are added. SessionInterceptor
            // therefore sees each request first and each response last, while ErrorInterceptor
            // sits nearest the network.
            apiBuilder.client(
              builder.addInterceptor(SessionInterceptor(sessionInvalidator)).addInterceptor(HeadersInterceptor())
                .addInterceptor(ErrorInterceptor(json)).authenticator(authenticator).build(),
            )
            apiBuilder.baseUrl("https://hub.launcher.example/")
            // toMediaType throws on a malformed type string. This literal parses, so the converter
            // is set up for application/json.
            val converterFactory = ConverterFactories.create(json, "application/json".toMediaType())
            apiBuilder.converterFactories.add(converterFactory)
            // create returns an implementation of the ApiService interface whose calls go through
            // the client and converter configured above.
            val apiService: ApiService = apiBuilder.build().create(ApiService::class.java)
            BearerApiClient(apiService)
          } as T

          42 -> 42.let {
            val networkModule = c.networkModule
            // Returns an unbuilt builder with a logging interceptor at Level.NONE, which records
            // nothing. The API branches add their own settings and call build() themselves.
            val builder = OkHttpClient.Builder()
              .addInterceptor(HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE))
            ProvisionChecks.checkNotNull(builder)
            builder
          } as T

          43 -> 43.let {
            val networkModule = c.networkModule
            // The JSON codec is built from ConfigBlock(5), with the argument passed as given.
            JsonFactory.create(ConfigBlock(5))
          } as T

          // Both the preferences and the JSON codec are resolved when the adapter is built.
          44 -> UserDataAdapter(c.preferences.get(), c.jsonCodec.get()) as T
          // The adapter is passed wrapped twice, followed by the wrapped purchase storage.
          // Optional.of throws NullPointerException on null, so the session listener is resolved
          // eagerly here and must not be null.
          45 -> SessionInvalidator(
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.purchaseStorage),
            Optional.of(c.sessionListener.get()),
          ) as T

          46 -> PurchaseStorage(c.context.get()) as T
          // Navigator and session provider stay wrapped; the dispatchers are resolved at
          // construction.
          47 -> SessionHandler(Lazies.of(c.navigator), Lazies.of(c.sessionE), c.dispatchers.get()) as T
          48 -> RouterHost(c.router.get()) as T
          // Returns the router held by the object c.cicerone resolves to; no router is constructed
          // in this branch.
          49 -> c.cicerone.get().router as T
          // Each call pairs a new container with a new ScreenRouter.
          50 -> NavigationContainer(ScreenRouter()) as T
          51 -> 51.let {
            val companion = LogoutCleanupImpl.Companion
            val settingsStore = c.settingsStore.get()
            val preferences = c.preferences.get()
            // Settings store and preferences are resolved now. The database and payment state
            // repository are passed wrapped, so they are resolved only if the cleanup uses them.
            LogoutCleanupImpl(settingsStore, preferences, Lazies.of(c.database), Lazies.of(c.paymentStateRepository))
          } as T

          // Takes the payments host wrapped, and index 53 builds that host.
          52 -> PaymentStateRepository(
            Lazies.of(c.paymentsHost),
            Lazies.of(c.preferences),
            Lazies.of(c.screensDaoA),
            c.dispatchers.get(),
          ) as T

          // All five inputs are wrapped, including the payment session and UI effect controller
          // from indices 55 and 58.
          53 -> PaymentsHost(
            Lazies.of(c.paymentsDependencies),
            Lazies.of(c.paymentSession),
            Lazies.of(c.uiEffectController),
            Lazies.of(c.exitStore),
            Lazies.of(c.dispatchers),
          ) as T

          // The dependencies object takes the in-app payments repository, the adapter and the
          // dispatchers wrapped.
          54 -> PaymentsDependencies(Lazies.of(c.inAppPaymentsRepository), Lazies.of(c.userDataAdapter), Lazies.of(c.dispatchers)) as T
          55 -> PaymentSession(Lazies.of(c.inAppPaymentsRepository), Lazies.of(c.getUserUseCase), Lazies.of(c.dispatchers)) as T
          56 -> GetUserUseCase(Lazies.of(c.bearerApiClient), Lazies.of(c.paymentMapper), Lazies.of(c.userDataAdapter)) as T
          // Returns the mapper's shared INSTANCE rather than a new object.
          57 -> PaymentMapper.INSTANCE as T
          58 -> UiEffectController(Lazies.of(c.climateConfigProvider)) as T
          59 -> StringResources(c.context.get()) as T
          60 -> ProcessExitStore2() as T
          61 -> GetProductsUseCase(c.bearerApiClient.get(), c.userDataAdapter.get()) as T
          // The API client and adapter are resolved at once, but the mapper stays wrapped.
          62 -> CreatePaymentUseCase(c.bearerApiClient.get(), c.userDataAdapter.get(), Lazies.of(c.paymentMapper)) as T
          // Optional.of throws NullPointerException if the resolved navigator is null.
          63 -> Optional.of(c.navigator.get()) as T
          64 -> 64.let {
            // Reaches through the router resolved from c.cicerone to its holder and checks it
            // before returning it.
            val holder = c.cicerone.get().router.holder
            ProvisionChecks.checkNotNull(holder)
            holder
          } as T

          65 -> NavKeyRegistryHelper(c.router.get()) as T
          // The store depends on CanBusDependencies, which index 67 builds from the wrapped CAN
          // event provider and dispatchers.
          66 -> KeyValueStore(Lazies.of(c.canBusDependencies)) as T
          67 -> CanBusDependencies(Lazies.of(c.canEventProvider), Lazies.of(c.dispatchers)) as T
          68 -> 68.let {
            // Builds the home page block set. Each local holds Lazies.of of the component provider
            // on its right-hand side. When tracing which dependency a block receives, read that
            // right-hand side, not the local's name.
            val gson = Lazies.of(c.indicatorSource)
            val preferences = Lazies.of(c.router)
            // PageBlock is used twice: with trailing argument 0 here, and with 1 further down,
            // each time with different providers.
            val pageBlock = PageBlock(gson, preferences, 0)
            val preferences2 = Lazies.of(c.timeTicker)
            val clockPageBlock = ClockPageBlock(preferences2)
            val usbManager = Lazies.of(c.settingsStore)
            val preferences3 = Lazies.of(c.blockSettingsProvider)
            val carImageBlock = CarImageBlock(usbManager, preferences3)
            val gson2 = Lazies.of(c.applicationSettingsProvider)
            val jsonFormatter = Lazies.of(c.permissionChecker)
            val preferences4 = Lazies.of(c.blockSettingsProvider)
            val preferences5 = Lazies.of(c.router)
            val mediaPageBlock = MediaPageBlock(gson2, jsonFormatter, preferences4, preferences5)
            val coroutineScope = Lazies.of(c.hostDependencies)
            val preferences6 = Lazies.of(c.repositoryB)
            val indicatorsBlock = PageBlock(coroutineScope, preferences6, 1)
            val jsonProvider = Lazies.of(c.indicatorRepository)
            val usageStatsAdapter = IndicatorsBlock(jsonProvider)
            val jsonProvider2 = Lazies.of(c.indicatorRepository)
            val usbManager2 = Lazies.of(c.paymentsHost)
            val preferences7 = Lazies.of(c.router)
            val preferences8 = Lazies.of(c.catalogRepository)
            val evveRioBlock = EvveRioBlock(jsonProvider2, usbManager2, preferences7, preferences8)
            val jsonProvider3 = Lazies.of(c.indicatorRepository)
            val usbManager3 = Lazies.of(c.serialDataRepository)
            val preferences9 = Lazies.of(c.canEventFilter)
            // BlockSets.of receives eight blocks in this order: page block 0, clock, car image,
            // media, page block 1, indicators, EvveRio and exhaust control.
            PageBlocksConfig(
              BlockSets.of(
                pageBlock,
                clockPageBlock,
                carImageBlock,
                mediaPageBlock,
                indicatorsBlock,
                usageStatsAdapter,
                evveRioBlock,
                ExhaustControlBlock(jsonProvider3, usbManager3, preferences9),
              ),
            )
          } as T

          69 -> TimeTicker(c.context.get()) as T
          70 -> 70.let {
            val context = c.context.get()
            val trackInfoSender = Lazies.of(c.trackInfoSender)
            val dispatchers = c.dispatchers.get()
            val preferences = Lazies.of(c.preferences)
            // The constructor order differs from the local order: track sender, preferences,
            // context, then dispatchers.
            MediaSessionDataSource(trackInfoSender, preferences, context, dispatchers)
          } as T

          71 -> 71.let {
            val companion = SendTrackInfoToDashboardUseCase2.Companion
            val usbSource = c.usbSource.get()
            val canEventProvider = c.canEventProvider.get()
            val dispatchers = c.dispatchers.get()
            // All three inputs are resolved, so building this use case also builds the USB source
            // and the CAN event provider.
            SendTrackInfoToDashboardUseCase2(usbSource, canEventProvider, dispatchers)
          } as T

          72 -> PermissionChecker(c.context.get()) as T
          73 -> HostDependencies(Lazies.of(c.repositoryB), Lazies.of(c.resourcesProvider), Lazies.of(c.dispatchers)) as T
          // Seven collaborators are passed wrapped, and only the dispatchers are resolved at
          // construction.
          74 -> IndicatorRepository(
            Lazies.of(c.canEventProvider),
            Lazies.of(c.climateConfigProvider),
            Lazies.of(c.settingsStore),
            Lazies.of(c.indicatorSource),
            Lazies.of(c.telemetryController),
            Lazies.of(c.catalogRepository),
            Lazies.of(c.serialDataRepository),
            c.dispatchers.get(),
          ) as T

          // All four inputs are resolved, so building the telemetry controller immediately builds
          // the EvveRio and catalog repositories.
          75 -> TelemetryController(
            c.evveRioRepository.get(),
            c.catalogRepository.get(),
            c.preferences.get(),
            c.dispatchers.get(),
          ) as T

          // evveRioApi is called as a function on the component rather than through a provider's
          // get().
          76 -> EvveRioRepository(c.evveRioApi(), c.dispatchers.get()) as T
          77 -> MetricsCatalogRepository(
            c.evveRioApi(),
            c.context.get(),
            c.jsonCodec.get(),
            c.dispatchers.get(),
          ) as T

          // A new FrameDecoder is created for each repository; the data source and dispatchers are
          // resolved at construction.
          78 -> SerialDataRepository(c.exhaustControlDataSource.get(), FrameDecoder(), c.dispatchers.get()) as T
          79 -> ExhaustControlDataSource(c.usbManager.get(), c.context.get(), c.dispatchers.get()) as T
          80 -> CanEventFilter(c.canEventProvider.get(), c.itemsHolder.get()) as T
          81 -> ItemsHolder() as T
          82 -> CatalogCache() as T
          83 -> NavigationStateHolder() as T
          // The adapter is resolved once per slot and passed twice, followed by the app info and
          // device details providers' values.
          84 -> RegisterDeviceUseCase(
            c.bearerApiClient.get(),
            c.userDataAdapter.get(),
            c.userDataAdapter.get(),
            c.appInfoProvider.get(),
            c.deviceDetailsProvider.get(),
          ) as T

          85 -> AppVersionProvider(c.context.get()) as T
          86 -> ContextHolder(c.context.get()) as T
          87 -> LoadUserUseCase(c.bearerApiClient.get(), c.userDataAdapter.get()) as T
          // Four inputs are resolved at once, and only the host configuration provider is passed
          // wrapped.
          88 -> LoginUseCase(
            c.bearerApiClient.get(),
            c.deviceDetailsProvider.get(),
            c.appInfoProvider.get(),
            c.userDataAdapter.get(),
            Lazies.of(c.hostConfigProvider),
          ) as T

          89 -> SessionStateHolder() as T
          90 -> EmptyStateHolder() as T
          91 -> AuthStateHolder() as T
          // Everything is wrapped here, with the adapter given in two slots as in the other
          // account use cases.
          92 -> DeviceRegistration(
            Lazies.of(c.bearerApiClient),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.purchaseStorage),
          ) as T

          93 -> DeleteUserUseCase(
            Lazies.of(c.bearerApiClient),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.purchaseStorage),
          ) as T

          94 -> FetchUseCase(Lazies.of(c.bearerApiClient), Lazies.of(c.hostConfigProvider)) as T
          // The API client, device details and app info are resolved, while the host configuration
          // is wrapped.
          95 -> SignInUseCase(
            c.bearerApiClient.get(),
            c.deviceDetailsProvider.get(),
            c.appInfoProvider.get(),
            Lazies.of(c.hostConfigProvider),
          ) as T

          96 -> ReceiptStateHolder() as T
          // All five inputs are wrapped, so building the use case resolves none of them.
          97 -> SyncReceiptUseCase(
            Lazies.of(c.bearerApiClient),
            Lazies.of(c.deviceDetailsProvider),
            Lazies.of(c.appInfoProvider),
            Lazies.of(c.userDataAdapter),
            Lazies.of(c.hostConfigProvider),
          ) as T

          98 -> AccountEventsHolder() as T
          99 -> CountdownProvider(Lazies.of(c.settingsStore)) as T
          else -> {
            // Reached for any unlisted index from 0 to 99 or any negative index. The index itself
            // becomes the error's detail.
            throw AssertionError(providerIndex)
          }
        }
      }

      // Indices 100 to 130. Values 131 to 199 reach this block but fall into its else.
      1 -> {
        return when (providerIndex) {
          100 -> 100.let {
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val apiBuilder = HttpApiBuilder()
            apiBuilder.baseUrl("https://hub.launcher.example/")
            // Unlike index 41, this client is built without the session, header and error
            // interceptors or the token authenticator.
            apiBuilder.client(builder.build())
            // toMediaTypeOrNull returns null for a malformed string, and !! would turn that into
            // NullPointerException.
            val type = "application/json".toMediaTypeOrNull()!!
            val converterFactory = ConverterFactories.create(json, type)
            apiBuilder.converterFactories.add(converterFactory)
            val api: DeveloperContactsApi = apiBuilder.build().create(DeveloperContactsApi::class.java)
            val hashFactory = HashFactory(22)
            // The contacts API and HashFactory(22) feed the source that the purchase status store
            // wraps.
            PurchaseStatusStore(DeveloperContactsSource(api, hashFactory))
          } as T

          // Each repository gets its own new LauncherMapper alongside the resolved fuel DAO.
          101 -> FuelRepository(c.fuelDao.get(), LauncherMapper()) as T
          102 -> 102.let {
            val database = c.database.get()
            val dao = database.fuelDao()
            ProvisionChecks.checkNotNull(dao)
            dao
          } as T

          // Resolves both the refuel and fuel DAOs, and adds a new HashFactory(13) and
          // LauncherMapper.
          103 -> RefuelRepository(c.refuelDaoProvider.get(), c.fuelDao.get(), HashFactory(13), LauncherMapper()) as T
          104 -> 104.let {
            val database = c.database.get()
            val dao = database.refuelDao()
            ProvisionChecks.checkNotNull(dao)
            dao
          } as T

          105 -> CanBusStore(c.canEventProvider.get()) as T
          // Applications and service stay wrapped; the dispatchers are resolved at construction.
          106 -> 106.let {
            val applications = Lazies.of(c.applicationsProvider)
            val service = Lazies.of(c.lazyService)
            val dispatchers = c.dispatchers.get()
            Session(applications, service, dispatchers)
          } as T

          // The two refuel tracker providers and the vagmc API provider are passed wrapped, in
          // that order.
          107 -> 107.let {
            val refuelTrackerA = Lazies.of(c.refuelTrackerA)
            val refuelTrackerB = Lazies.of(c.refuelTrackerB)
            val refuelTrackerC = Lazies.of(c.vagmcApiProvider)
            val dispatchers = c.dispatchers.get()
            UpdateChecker(refuelTrackerA, refuelTrackerB, refuelTrackerC, dispatchers)
          } as T

          108 -> 108.let {
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val vagmcApiProvider = c.vagmcApiProvider.get()
            val apiBuilder = HttpApiBuilder()
            // Builds the client from the shared builder with no extra interceptors, then creates
            // EvveRioRemoteApi with the JSON converter.
            apiBuilder.client(builder.build())
            apiBuilder.baseUrl("https://service.carlauncher.example/")
            val converterFactory = ConverterFactories.create(json, "application/json".toMediaType())
            apiBuilder.converterFactories.add(converterFactory)
            val api: EvveRioRemoteApi = apiBuilder.build().create(EvveRioRemoteApi::class.java)
            api
          } as T

          109 -> ProviderHolder() as T
          110 -> DownloadContextHolder(c.context.get()) as T
          111 -> 111.let {
            val companion = UpdateManager.Companion
            val context = c.context.get()
            val okHttpBuilder = Lazies.of(c.okHttpBuilder)
            val refuelTracker = Lazies.of(c.refuelTrackerB)
            val dispatchers = c.dispatchers.get()
            UpdateManager(okHttpBuilder, refuelTracker, context, dispatchers)
          } as T

          112 -> 112.let {
            val fuelDao = c.fuelDao.get()
            // The holder pairs the resolved fuel DAO with NumberedCallback(12), the argument
            // passed as given.
            val callback = NumberedCallback(12)
            FuelDaoHolder(fuelDao, callback)
          } as T

          // Looks the service up by its string name. The non-null cast to BluetoothManager throws
          // if the platform returns null.
          113 -> c.context.get().getSystemService("bluetooth") as BluetoothManager as T
          114 -> 114.let {
            val networkModule = c.networkModule
            val context = c.context.get()
            val permissionChecker = c.permissionChecker.get()
            // Context and permission checker are resolved when the hash provider is built.
            HashProvider(context, permissionChecker)
          } as T

          115 -> 115.let {
            val database = c.database.get()
            val settingsStore = c.settingsStore.get()
            // The resolved database is wrapped again through d_2 and a_2.I before reaching
            // PasswordSerializer, while the settings store is passed directly.
            val databaseLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.auth.router.account.d_2(database, 14))
            PasswordSerializer(databaseLazy, settingsStore)
          } as T

          116 -> DetectedRefuelHandlerFactory() as T
          117 -> SettingsDependencies(c.context.get()) as T
          118 -> 118.let {
            // Same construction as the EvveRio client, but creates PlatformLauncherApi against the
            // service base URL.
            val networkModule = c.networkModule
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val apiBuilder = HttpApiBuilder()
            apiBuilder.baseUrl("https://service.carlauncher.example/")
            apiBuilder.client(builder.build())
            val type = "application/json".toMediaTypeOrNull()!!
            val converterFactory = ConverterFactories.create(json, type)
            apiBuilder.converterFactories.add(converterFactory)
            val api: PlatformLauncherApi = apiBuilder.build().create(PlatformLauncherApi::class.java)
            api
          } as T

          // The context is passed wrapped, so the helper resolves it on demand.
          119 -> WidgetBindingHelper(Lazies.of(c.context)) as T
          120 -> 120.let {
            val networkModule = c.networkModule
            // Same pattern, creating LogUploadApi on the service base URL with a freshly built
            // client.
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val apiBuilder = HttpApiBuilder()
            apiBuilder.baseUrl("https://service.carlauncher.example/")
            apiBuilder.client(builder.build())
            val type = "application/json".toMediaTypeOrNull()!!
            val converterFactory = ConverterFactories.create(json, type)
            apiBuilder.converterFactories.add(converterFactory)
            val api: LogUploadApi = apiBuilder.build().create(LogUploadApi::class.java)
            api
          } as T

          // Resolves the USB manager at once; index 18 shows that this fails when the service is
          // missing.
          121 -> UsbDeviceHolder(c.usbManager.get()) as T
          // All three dependencies are wrapped, so building the reloader does not open the USB
          // source.
          122 -> ExhaustSerialReloader(Lazies.of(c.usbSource), Lazies.of(c.dispatchers), Lazies.of(c.usbProvider)) as T
          123 -> 123.let {
            val networkModule = c.networkModule
            // The forecast repository resolves the weather API immediately.
            ForecastRepository(c.weatherApi.get())
          } as T

          124 -> 124.let {
            val networkModule = c.networkModule
            // Same pattern, creating WeatherApi on its own base URL with the shared builder's
            // client.
            val builder = c.okHttpBuilder.get()
            val json = c.jsonCodec.get()
            val apiBuilder = HttpApiBuilder()
            apiBuilder.baseUrl("https://api.weatherapi.com/")
            apiBuilder.client(builder.build())
            val type = "application/json".toMediaTypeOrNull()!!
            val converterFactory = ConverterFactories.create(json, type)
            apiBuilder.converterFactories.add(converterFactory)
            val api: WeatherApi = apiBuilder.build().create(WeatherApi::class.java)
            api
          } as T

          125 -> SettingsDependencies2(c.context.get(), c.permissionChecker.get()) as T
          // Reads c.canEventsProvider, which is a different provider field from the
          // c.canEventProvider used by most CAN consumers in this factory.
          126 -> PlaybackController(
            Lazies.of(c.canEventsProvider),
            c.settingsStore.get(),
            Lazies.of(c.applicationSettingsProvider),
            c.dispatchers.get(),
          ) as T

          127 -> 127.let {
            // The non-null declared type adds a null check, so a missing audio service throws
            // here.
            val audioManager: AudioManager = c.context.get().getSystemService(AudioManager::class.java)
            audioManager
          } as T

          // Six providers are passed wrapped, and only the dispatchers are resolved now.
          128 -> DetectedRefuelHandler(
            Lazies.of(c.fuelRepositoryProvider),
            Lazies.of(c.refuelRepositoryProvider),
            Lazies.of(c.fuelTypeProvider),
            Lazies.of(c.canEventProvider),
            Lazies.of(c.eventBusProvider),
            Lazies.of(c.processingProvider),
            c.dispatchers.get(),
          ) as T

          129 -> 129.let {
            val coroutineScopeProvider = Lazies.of(c.coroutineScopeProvider)
            val appContextProvider = Lazies.of(c.context)
            val canBusDataProvider = Lazies.of(c.canEventProvider)
            val coroutineDispatchersProvider = Lazies.of(c.dispatchers)
            // Each call creates its own RefuelControllerComponent and fills it before building the
            // controller.
            val refuelComponent = RefuelControllerComponent()
            // The four provider fields must be set before any Lazy field is read, because
            // ControllerInitializer receives the component itself.
            refuelComponent.coroutineScopeProvider = coroutineScopeProvider
            refuelComponent.appContextProvider = appContextProvider
            refuelComponent.canBusDataProvider = canBusDataProvider
            refuelComponent.coroutineDispatchersProvider = coroutineDispatchersProvider
            // Each Lazy field wraps a ControllerInitializer with a distinct number, except
            // timeSourceLazy, which wraps a b_2 value.
            refuelComponent.dataFeedLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ControllerInitializer(refuelComponent, 0))
            refuelComponent.scopeLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ControllerInitializer(refuelComponent, 1))
            refuelComponent.timeSourceLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ru.evtatia.sdk.two_fa.b_2(7))
            refuelComponent.dispatchersLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ControllerInitializer(refuelComponent, 2))
            refuelComponent.storeLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(ControllerInitializer(refuelComponent, 3))
            // Reading .value on each field in turn builds the five arguments: data feed, scope,
            // time source, dispatchers, then store.
            SimpleRefuelControllerImpl(
              refuelComponent.dataFeedLazy.value,
              refuelComponent.scopeLazy.value,
              refuelComponent.timeSourceLazy.value,
              refuelComponent.dispatchersLazy.value,
              refuelComponent.storeLazy.value,
            )
          } as T

          // Context, climate configuration and dispatchers are all passed wrapped to the view
          // model.
          130 -> ClimateViewModel(Lazies.of(c.context), Lazies.of(c.climateConfigProvider), Lazies.of(c.dispatchers)) as T
          else -> {
            // Reached for any value from 131 to 199, with the index as the error's detail.
            throw AssertionError(providerIndex)
          }
        }
      }

      else -> throw AssertionError(providerIndex)
    }
  }
}
