package app.refuel2

import android.content.Context
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.flow6.ValueHolder
import app.location.GeoLocationProvider
import app.refuel.DetectedRefuelHandler
import app.refuel.EventChannelHolder
import app.state2.CanEventProvider
import app.tracking.TrackingStateStorage
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Refuel detection as the binding catalogue builds it (app/di/ProviderFactory.kt, 128 and 129):
 * one controller for the app, whose detection outlives a CAN service session (it is started once),
 * and the handler that saves what it detects into the refuel log.
 */
@Module
@InstallIn(SingletonComponent::class)
object RefuelModule {

    @Provides
    @Singleton
    fun refuelController(
        events: Lazy<CanEventProvider>,
        @ApplicationContext context: Context,
        dispatchers: AppDispatchers,
    ): SimpleRefuelControllerImpl = SimpleRefuelControllerImpl(
        ValueHolder(events),
        CoroutineScope(SupervisorJob() + dispatchers.io),
        System::currentTimeMillis,
        dispatchers,
        TrackingStateStorage(context, dispatchers),
    )

    /** One bus, so the indicator pages hear the refuels the handler saves. */
    @Provides
    @Singleton
    fun refuelSavedEventBus(): EventChannelHolder = EventChannelHolder()

    @Provides
    @Singleton
    fun detectedRefuelHandler(
        refuelController: Provider<SimpleRefuelControllerImpl>,
        refuelRepository: Provider<RefuelRepository>,
        fuelRepository: Provider<FuelRepository>,
        events: Provider<CanEventProvider>,
        geoLocationProvider: Provider<GeoLocationProvider>,
        refuelSavedEventBus: Provider<EventChannelHolder>,
        dispatchers: AppDispatchers,
    ): DetectedRefuelHandler = DetectedRefuelHandler(
        refuelController,
        refuelRepository,
        fuelRepository,
        events,
        geoLocationProvider,
        refuelSavedEventBus,
        dispatchers,
    )
}
