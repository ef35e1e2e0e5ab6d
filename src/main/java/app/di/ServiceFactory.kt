/*
 * Builds one service or view model per get() call, choosing the constructor from the pair of kind
 * and id. Kind 0 covers three service objects and needs a ViewModelModule parent only for id 0.
 * Any other kind covers ids 0 to 31 and always needs a ViewModelProviders parent. Each input is
 * either resolved on the spot with get() and a cast, or handed over as a field through i8.c_2.a.
 * The fields read include delegateProvider39 and delegateProvider41, which AppComponent fills in
 * its init blocks.
 */
package app.di

import android.bluetooth.BluetoothManager
import android.content.Context
import app.addpurchase.AddPurchaseViewModel
import allapps.AllAppsViewModel
import app.api.ApiClient
import app.appupdate.AppUpdater
import app.payment2.InAppPaymentsRepository
import app.veltebex.VelteBexViewModel
import app.canbus.CanBusStore
import app.canbus2.CanBusServiceSession
import app.canbus2.UsbPermissionController
import app.canbus.settings.SettingsCanBusViewModel
import app.carimage.CarImageViewModel
import app.carinfo.SettingsCarInfoViewModel
import app.carselection.CarSelectionViewModel
import app.widgets.cleanup.DeleteCustomPageUseCase
import clock.TimeTicker
import clock2.ClockViewModel
import app.composables.BoundedCache
import app.composables.ViewModelFactoryArgs
import app.dashboard2.FuelConsumptionViewModel
import settings.contacts.ContactsViewModel
import app.concurrency.AppDispatchers
import app.dispatch.DispatcherProvider
import app.ixderia.IxdeRiaViewModel
import norriria.NorriRiaViewModel
import app.events.EventDistributor
import favourites.FavouriteAppsViewModel
import weather2.ForecastRepository
import app.ui.compose3.FuelTypeViewModel
import app.holder.StateHolder
import app.indicators.IndicatorsViewModel
import We.SettingsIndicatorsViewModel
import app.launcher.CanBusEventFilter
import app.launcher.LogFileWriter
import app.launcher.PermissionChecker
import ru.cyleno.vaglauncher.navigation.AppLauncher
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.launcher2.ExternalStorageManager
import app.launcher2.MediaSessionDataSource
import app.launcher2.ServiceDependencies
import app.locator.SettingsServiceLocator
import app.ui.options.SettingsLogViewModel
import app.ui.actions.MediaInfoViewModel
import app.navigation.Navigator
import app.pages.IndicatorPagesRepository
import app.parking.ParkingViewModel
import app.checkout.FuelPriceHistoryViewModel
import app.refuel.list.RefuelListViewModel
import launcher.api.LauncherApi
import launcher.api.LogUploadApi
import app.resources.StringResources
import com.github.terrakok.cicerone.Router
import app.scope.AppCoroutineScope
import app.custompage2.SettingsSelectScreensViewModel
import app.settings5.SettingsStore
import app.settingsmain.MainSettingsViewModel
import app.settingsmenu.SettingsViewModel
import status.StatusViewModel
import app.subcomponents.ChildComponent
import account.delete.ResponseHolder
import app.bridge.handlers.UsbSettingsViewModel
import app.coroutine3.UserDataAdapter
import app.userdata.GetUserUseCase
import app.userdata.RefreshTokenUseCase
import app.ui2.SettingsWallpapersViewModel
import app.fragments.SettingsAppWarningsViewModel
import weather.WeatherViewModel

/**
 * Creates instances by binding id; [kind] 0 selects the service bindings, any other kind the view models.
 */
class ServiceFactory(
    val component: AppComponent,
    val parent: ChildComponent,
    val id: Int,
    val kind: Int,
) : i8.h_2<Any> {
    /**
     * Every branch ends in a constructor call, so each get() returns a new object. Only kind 0 is
     * tested, so kind 1 and kind 7 behave the same: for example, kind 7 with id 2 gives a
     * ClockViewModel. A pair outside the listed ids ends in an AssertionError carrying the id, for
     * example kind 0 with id 3.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> when (id) {
                0 -> {
                    // This cast fails with ClassCastException unless parent is a ViewModelModule.
                    // Ids 1 and 2 never touch parent, so they work with any ChildComponent.
                    val viewModelModule = parent as ViewModelModule
                    // Receives seventeen arguments, all wrapped by i8.c_2.a, so this branch itself
                    // calls get() on none of them. Fifteen come from component, and the last two
                    // come from the module's factoryOne and factoryTwo.
                    CanBusServiceSession(
                        i8.c_2.a(component.provider0),
                        i8.c_2.a(component.factory4),
                        i8.c_2.a(component.provider13),
                        i8.c_2.a(component.factory80),
                        i8.c_2.a(component.provider71),
                        i8.c_2.a(component.provider70),
                        i8.c_2.a(component.factory21),
                        i8.c_2.a(component.provider15),
                        i8.c_2.a(component.provider126),
                        i8.c_2.a(component.provider3),
                        i8.c_2.a(component.provider78),
                        i8.c_2.a(component.provider128),
                        i8.c_2.a(component.provider129),
                        i8.c_2.a(component.provider130),
                        i8.c_2.a(component.provider119),
                        i8.c_2.a(viewModelModule.factoryOne),
                        i8.c_2.a(viewModelModule.factoryTwo),
                    )
                }
                // Both inputs, factory2 and factory18, are passed wrapped, so this branch calls
                // get() on neither of them.
                1 -> UsbPermissionController(
                    i8.c_2.a(component.factory2),
                    i8.c_2.a(component.factory18),
                )
                // Unlike ids 0 and 1, this branch resolves its two inputs at once. factory2 must
                // yield a Context and provider3 an AppDispatchers, or the cast throws
                // ClassCastException.
                2 -> LogFileWriter(
                    component.factory2.get() as Context,
                    component.provider3.get() as AppDispatchers,
                )
                else -> throw AssertionError(id)
            }
            else -> {
                // This cast runs before id is examined. A parent that is not a ViewModelProviders
                // therefore fails with ClassCastException even for an id that would otherwise
                // reach the AssertionError.
                val viewModelProviders = parent as ViewModelProviders
                when (id) {
                    // DispatcherProvider is built inline from the ApiClient behind
                    // delegateProvider41 and the adapter from provider44, so each
                    // AddPurchaseViewModel gets its own instance. It relies on AppComponent's
                    // first init block having already bound delegateProvider41.
                    0 -> AddPurchaseViewModel(
                        component.provider3.get() as AppDispatchers,
                        DispatcherProvider(
                            component.delegateProvider41.get() as ApiClient,
                            component.provider44.get() as UserDataAdapter,
                        ),
                        i8.c_2.a(component.factory59),
                        i8.c_2.a(component.provider49),
                        i8.c_2.a(component.factory40),
                    )
                    // Every argument here is resolved with get() and a cast, so all three bindings
                    // are resolved during this call.
                    1 -> AllAppsViewModel(
                        component.provider1.get() as ApplicationsProvider,
                        component.provider49.get() as Router,
                        component.factory59.get() as StringResources,
                    )
                    2 -> ClockViewModel(
                        component.provider69.get() as TimeTicker,
                    )
                    3 -> ContactsViewModel(
                        i8.c_2.a(component.factory100),
                        i8.c_2.a(component.provider49),
                    )
                    // Inputs taken from viewModelProviders rather than from component
                    // (createDependency(), lifecycleOwner, pagesRepositoryProvider,
                    // screensProvider and component) tie the result to that parent. All other
                    // inputs come from AppComponent fields that every branch reads the same way.
                    4 -> VelteBexViewModel(
                        component.factory59.get() as StringResources,
                        component.provider49.get() as Router,
                        component.provider13.get() as EventDistributor,
                        viewModelProviders.createDependency(),
                        component.factory4.get() as SettingsStore,
                    )
                    // Mixes both styles: factory101 and provider49 are passed wrapped, while
                    // lifecycleOwner and the dispatchers are taken directly.
                    5 -> IxdeRiaViewModel(
                        i8.c_2.a(component.factory101),
                        i8.c_2.a(component.provider49),
                        viewModelProviders.lifecycleOwner,
                        component.provider3.get() as AppDispatchers,
                    )
                    // Takes both factory103 and factory101. The same factory101 field also feeds
                    // ids 5 and 10, and factory103 also feeds id 16.
                    6 -> NorriRiaViewModel(
                        i8.c_2.a(component.factory103),
                        i8.c_2.a(component.factory101),
                        i8.c_2.a(component.provider49),
                        viewModelProviders.lifecycleOwner,
                        component.provider3.get() as AppDispatchers,
                    )
                    7 -> FavouriteAppsViewModel(
                        component.provider1.get() as ApplicationsProvider,
                        component.factory59.get() as StringResources,
                        component.factory4.get() as SettingsStore,
                        component.provider49.get() as Router,
                    )
                    // Eight component bindings are resolved here with get() and a cast. A wrong
                    // type behind any of provider49, factory4, factory59, provider1, factory72,
                    // provider105, provider13 or provider106 fails at this point with
                    // ClassCastException.
                    8 -> FuelConsumptionViewModel(
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.factory59.get() as StringResources,
                        component.provider1.get() as ApplicationsProvider,
                        component.factory72.get() as PermissionChecker,
                        component.provider105.get() as CanBusStore,
                        component.provider13.get() as EventDistributor,
                        viewModelProviders.createDependency(),
                        component.provider106.get() as AppUpdater,
                    )
                    9 -> FuelPriceHistoryViewModel(
                        i8.c_2.a(component.factory112),
                        i8.c_2.a(component.provider49),
                        viewModelProviders.lifecycleOwner,
                        component.provider3.get() as AppDispatchers,
                    )
                    10 -> FuelTypeViewModel(
                        i8.c_2.a(component.factory101),
                        i8.c_2.a(component.provider49),
                        component.provider3.get() as AppDispatchers,
                    )
                    // Only provider116 and provider0 are passed wrapped, and every other component
                    // input is resolved now. The IndicatorPagesRepository is read from the
                    // parent's pagesRepositoryProvider rather than built here.
                    11 -> IndicatorsViewModel(
                        component.provider69.get() as TimeTicker,
                        component.factory59.get() as StringResources,
                        component.provider113.get() as BluetoothManager,
                        component.provider49.get() as Router,
                        component.provider114.get() as AppLauncher,
                        component.provider65.get() as Navigator,
                        component.provider13.get() as EventDistributor,
                        component.provider105.get() as CanBusStore,
                        component.factory21.get() as SettingsServiceLocator,
                        viewModelProviders.pagesRepositoryProvider.get() as IndicatorPagesRepository,
                        i8.c_2.a(component.provider116),
                        component.provider3.get() as AppDispatchers,
                        i8.c_2.a(component.provider0),
                    )
                    // A repository rather than a view model, although it sits under the non-zero
                    // kind. It is built from factory21, provider115, provider32 and the
                    // dispatchers, and never reads parent, even though the cast above has already
                    // run.
                    12 -> IndicatorPagesRepository(
                        i8.c_2.a(component.factory21),
                        i8.c_2.a(component.provider115),
                        i8.c_2.a(component.provider32),
                        component.provider3.get() as AppDispatchers,
                    )
                    // viewModelComponent is read from the parent and used only for the
                    // ResponseHolder arguments. All other arguments still come from component, so
                    // the two may be different component objects.
                    13 -> {
                        val viewModelComponent = viewModelProviders.component
                        // ResponseHolder, its BoundedCache and RefreshTokenUseCase are constructed
                        // inline, so every MainViewModel gets a new set of them.
                        // RefreshTokenUseCase takes the same two inputs that DispatcherProvider
                        // takes in id 0.
                        MainViewModel(
                            component.provider1.get() as ApplicationsProvider,
                            component.provider117.get() as ExternalStorageManager,
                            component.factory4.get() as SettingsStore,
                            viewModelProviders.createDependency(),
                            component.provider105.get() as CanBusStore,
                            component.delegateProvider39.get() as InAppPaymentsRepository,
                            ResponseHolder(
                                BoundedCache(
                                    viewModelComponent.factory2.get() as Context,
                                    10
                                ),
                                viewModelComponent.factory59.get() as StringResources,
                                viewModelComponent.provider118.get() as LauncherApi,
                                viewModelComponent.provider0.get() as AppCoroutineScope,
                                viewModelComponent.provider13.get() as EventDistributor,
                            ),
                            component.factory87.get() as GetUserUseCase,
                            RefreshTokenUseCase(
                                component.delegateProvider41.get() as ApiClient,
                                component.provider44.get() as UserDataAdapter,
                            ),
                            i8.c_2.a(component.provider119),
                            i8.c_2.a(component.provider106),
                        )
                    }
                    14 -> MediaInfoViewModel(
                        component.provider70.get() as MediaSessionDataSource,
                        component.provider49.get() as Router,
                        component.factory72.get() as PermissionChecker,
                        component.factory59.get() as StringResources,
                        component.factory4.get() as SettingsStore,
                    )
                    // provider28 must yield a LogFileWriter, the same type that the kind 0, id 2
                    // branch builds from factory2 and provider3.
                    15 -> ParkingViewModel(
                        component.provider28.get() as LogFileWriter,
                        component.provider13.get() as EventDistributor,
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.factory59.get() as StringResources,
                    )
                    16 -> RefuelListViewModel(
                        i8.c_2.a(component.factory103),
                        i8.c_2.a(component.provider49),
                        component.provider3.get() as AppDispatchers,
                    )
                    17 -> CarImageViewModel(
                        component.provider49.get() as Router,
                        component.provider117.get() as ExternalStorageManager,
                        component.factory59.get() as StringResources,
                        component.factory4.get() as SettingsStore,
                        component.factory72.get() as PermissionChecker,
                    )
                    18 -> SettingsAppWarningsViewModel(
                        component.provider49.get() as Router,
                        component.factory72.get() as PermissionChecker,
                        component.factory59.get() as StringResources,
                        component.provider1.get() as ApplicationsProvider,
                        component.provider106.get() as AppUpdater,
                    )
                    // Five inputs are resolved now and five are wrapped. The wrapped ones include
                    // delegateProvider39, which AppComponent binds in its second init block.
                    19 -> SettingsCanBusViewModel(
                        component.factory4.get() as SettingsStore,
                        component.provider49.get() as Router,
                        component.factory59.get() as StringResources,
                        component.factory21.get() as SettingsServiceLocator,
                        component.provider3.get() as AppDispatchers,
                        i8.c_2.a(component.provider11),
                        i8.c_2.a(component.delegateProvider39),
                        i8.c_2.a(component.provider48),
                        i8.c_2.a(component.provider44),
                        i8.c_2.a(component.provider0),
                    )
                    // factory80 is cast to CanBusEventFilter here and in id 23, and is passed
                    // wrapped to CanBusServiceSession under kind 0.
                    20 -> SettingsCarInfoViewModel(
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.factory59.get() as StringResources,
                        component.provider13.get() as EventDistributor,
                        component.factory80.get() as CanBusEventFilter,
                    )
                    // Ids 21 and 26 pass the same four wrapped fields in the same order:
                    // provider48, provider53, delegateProvider39 and factory83.
                    21 -> SettingsIndicatorsViewModel(
                        component.factory21.get() as SettingsServiceLocator,
                        component.provider49.get() as Router,
                        component.factory59.get() as StringResources,
                        i8.c_2.a(component.provider48),
                        i8.c_2.a(component.provider53),
                        i8.c_2.a(component.delegateProvider39),
                        i8.c_2.a(component.factory83),
                    )
                    22 -> SettingsLogViewModel(
                        component.provider117.get() as ExternalStorageManager,
                        component.provider49.get() as Router,
                        component.provider120.get() as LogUploadApi,
                        component.factory4.get() as SettingsStore,
                        component.factory59.get() as StringResources,
                        component.provider3.get() as AppDispatchers,
                    )
                    // Eleven arguments: nine are resolved here, and provider44 and provider65 are
                    // passed wrapped.
                    23 -> SettingsViewModel(
                        component.factory59.get() as StringResources,
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.provider0.get() as AppCoroutineScope,
                        component.provider1.get() as ApplicationsProvider,
                        component.factory86.get() as StateHolder,
                        component.provider13.get() as EventDistributor,
                        i8.c_2.a(component.provider44),
                        component.factory21.get() as SettingsServiceLocator,
                        component.factory80.get() as CanBusEventFilter,
                        i8.c_2.a(component.provider65),
                    )
                    // All eight arguments are wrapped with i8.c_2.a, two of them parent fields
                    // (pagesRepositoryProvider and screensProvider), so this branch calls get() on
                    // nothing.
                    24 -> SettingsSelectScreensViewModel(
                        i8.c_2.a(component.provider49),
                        i8.c_2.a(component.factory59),
                        i8.c_2.a(component.provider0),
                        i8.c_2.a(viewModelProviders.pagesRepositoryProvider),
                        i8.c_2.a(component.factory30),
                        i8.c_2.a(component.factory52),
                        i8.c_2.a(component.provider32),
                        i8.c_2.a(viewModelProviders.screensProvider),
                    )
                    // Like id 12, this builds a use case rather than a view model, from the
                    // wrapped factory30 and provider36.
                    25 -> DeleteCustomPageUseCase(
                        i8.c_2.a(component.factory30),
                        i8.c_2.a(component.provider36),
                    )
                    // factory4 is read twice in this branch: once from viewModelComponent inside
                    // ViewModelFactoryArgs, and once from component as a direct argument.
                    26 -> {
                        val viewModelComponent = viewModelProviders.component
                        SettingsWallpapersViewModel(
                            component.provider49.get() as Router,
                            ViewModelFactoryArgs(
                                viewModelComponent.provider118.get() as LauncherApi,
                                viewModelComponent.factory4.get() as SettingsStore,
                            ),
                            component.factory4.get() as SettingsStore,
                            i8.c_2.a(component.provider48),
                            i8.c_2.a(component.provider53),
                            i8.c_2.a(component.delegateProvider39),
                            i8.c_2.a(component.factory83),
                        )
                    }
                    27 -> CarSelectionViewModel(
                        component.factory59.get() as StringResources,
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.factory72.get() as PermissionChecker,
                    )
                    28 -> MainSettingsViewModel(
                        component.factory59.get() as StringResources,
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        viewModelProviders.createDependency(),
                        component.factory21.get() as SettingsServiceLocator,
                    )
                    // Eight wrapped arguments, none resolved here. factory17 is passed directly,
                    // although AppComponent also keeps provider17 built from that same
                    // SwitchingProvider.
                    29 -> UsbSettingsViewModel(
                        i8.c_2.a(component.provider121),
                        i8.c_2.a(component.provider49),
                        i8.c_2.a(component.factory59),
                        i8.c_2.a(component.provider15),
                        i8.c_2.a(component.factory17),
                        i8.c_2.a(component.provider0),
                        i8.c_2.a(component.provider122),
                        i8.c_2.a(component.provider37),
                    )
                    // Nine arguments, each resolved here with get() and a cast.
                    30 -> StatusViewModel(
                        component.provider49.get() as Router,
                        component.factory4.get() as SettingsStore,
                        component.factory72.get() as PermissionChecker,
                        component.provider1.get() as ApplicationsProvider,
                        component.provider105.get() as CanBusStore,
                        component.factory59.get() as StringResources,
                        component.provider13.get() as EventDistributor,
                        component.factory21.get() as SettingsServiceLocator,
                        component.provider106.get() as AppUpdater,
                    )
                    // The highest id of the non-zero kind; any id from 32 up reaches the
                    // AssertionError below.
                    31 -> WeatherViewModel(
                        component.provider123.get() as ForecastRepository,
                        component.provider125.get() as ServiceDependencies,
                        component.factory59.get() as StringResources,
                    )
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
