/*
 * Saves one refuel record for each detected refuel. handleDetectedRefuel waits in turn for the
 * fuel remaining, mileage and range readings from CAN state flows, then for a location. It then
 * looks up the default fuel, inserts the row and publishes a saved event. Each of the four waits
 * is capped at 3 s, so a save can take about 12 s when nothing arrives. observeRefuels starts the
 * collection that drives this, and an atomic flag limits it to one start.
 */
package app.refuel

import app.data.RefuelEntity
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.database2.insert
import app.refuel2.SimpleRefuelControllerImpl
import app.state2.CanEventProvider
import app.location.GeoLocationProvider
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Build
import javax.inject.Provider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.FuelRemaining
import vehicle.display.Mileage
import vehicle.display.PowerReserve
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Обрабатывает обнаруженную CAN-заправку:
 * - Захватывает текущие значения fuelRemaining, mileage, currentRange (таймаут 3 с на каждое)
 * - Получает геолокацию с таймаутом 3 с
 * - Сохраняет запись RefuelEntity
 * - Публикует RefuelSavedEvent
 */
class DetectedRefuelHandler(
    val refuelController: Provider<SimpleRefuelControllerImpl>,
    private val refuelRepository: Provider<RefuelRepository>,
    private val fuelTypeRepository: Provider<FuelRepository>,
    private val canBusEventsProvider: Provider<CanEventProvider>,
    private val geoLocationProvider: Provider<GeoLocationProvider>,
    private val refuelSavedEventBus: Provider<EventChannelHolder>,
    private val dispatchers: AppDispatchers,
) {

    /**
     * Flips to true on the first observeRefuels call, and within this class it is never set back.
     */
    private val processing = AtomicBoolean(false)

    /**
     * Any reading that times out stays null and is stored as null rather than blocking the save.
     */
    suspend fun handleDetectedRefuel(event: RefuelEvent) {
        Logger.i("DetectedRefuelHandler", "Handling detected refuel: +${event.litres} L")

        var fetchedBalance: Int? = null
        var fetchedMileage: Int? = null
        var fetchedRange: Int? = null

        // On timeout the block is cancelled before the assignment, so fetchedBalance keeps null.
        withTimeoutOrNull(3000L) {
            fetchedBalance = awaitFuelRemaining().litres
        }

        withTimeoutOrNull(3000L) {
            fetchedMileage = awaitMileage().km
        }

        // Если пробег с шины не получен, берём положительное значение из события
        if (fetchedMileage == null) {
            // A bus reading wins; otherwise an event mileage of 0 or less also ends as null.
            fetchedMileage = event.mileageKm.takeIf { it > 0 }
        }

        withTimeoutOrNull(3000L) {
            fetchedRange = awaitPowerReserve().km
        }

        val geoLocation = geoLocationProvider.get()
        val permissionChecker = geoLocation.permissions
        // Either fine or coarse permission is enough to try the cached fix.
        val hasPermission = permissionChecker.hasPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) ||
                permissionChecker.hasPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )

        if (hasPermission) {
            val locationManager: LocationManager = geoLocation.locationManager.value

            // From API 28 the device's overall location setting is checked; older versions check
            // only the GPS provider.
            val isGpsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }

            if (isGpsEnabled) {
                // The last GPS fix is pushed into the same events stream awaitLocation reads, so
                // the wait below can end without a fresh fix.
                val lastLocation: Location? =
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastLocation != null) {
                    geoLocation.events.tryEmit(lastLocation)
                }
            }
        }

        // A null result leaves both latitude and longitude null in the record.
        val locationResult = withTimeoutOrNull(3000L) {
            awaitLocation(geoLocation)
        }

        val fuelTypeRepository = fuelTypeRepository.get()
        val defaultFuel = fuelTypeRepository.getDefaultFuel()

        // The cost is the price times the litres, for example 40 L at 55.0 gives 2200.0, and it is
        // null when there is no default fuel or no price.
        refuelRepository.get().refuelDao.insert(
            RefuelEntity(
                id = 0,
                litres = event.litres,
                remainingFuel = fetchedBalance,
                mileage = fetchedMileage,
                powerReserve = fetchedRange,
                date = Date(),
                fuelId = defaultFuel?.id,
                refuelCost = defaultFuel?.currentPrice?.times(event.litres),
                userSkipRefuel = true,
                latitude = locationResult?.latitude,
                longitude = locationResult?.longitude,
                notes = null,
            ),
        )

        Logger.i("DetectedRefuelHandler", "Refuel record saved: +${event.litres} L, hasLocation=${locationResult != null}")

        // This is emitted only after the insert returns, and trySend does not suspend.
        refuelSavedEventBus.get().events.trySend(RefuelSavedEvent(event.litres))
    }

    /*
     * -1 is the bus's "no data" reading: the wait goes on past it, so a missing value ends as
     * null at the timeout instead of being stored as -1 (the predicates NullableStateCheck,
     * ListStateCheck and SearchStateCheck).
     */
    private suspend fun awaitFuelRemaining(): FuelRemaining =
        canBusEventsProvider.get().getStateFlow(FuelRemaining::class.java).filterIsInstance<FuelRemaining>().first { it.litres != -1 }

    private suspend fun awaitMileage(): Mileage =
        canBusEventsProvider.get().getStateFlow(Mileage::class.java).filterIsInstance<Mileage>().first { it.km != -1 }

    private suspend fun awaitPowerReserve(): PowerReserve =
        canBusEventsProvider.get().getStateFlow(PowerReserve::class.java).filterIsInstance<PowerReserve>().first { it.km != -1 }

    /**
     * Starts saving the refuels the controller detects, once: [processing] keeps a second start
     * from collecting (and saving) every refuel twice.
     */
    fun observeRefuels(scope: CoroutineScope) {
        if (processing.compareAndSet(false, true)) {
            // The collection runs as a child of the given scope, so cancelling that scope stops
            // it.
            scope.launch { ObserveStateLambda(this@DetectedRefuelHandler)(scope) }
        }
    }

    /**
     * Suspends until events yields a location; the caller's 3 s timeout is its only bound.
     */
    private suspend fun awaitLocation(geoLocation: GeoLocationProvider): Location =
        geoLocation.events.first()
}
