package app.climate

import app.provider.Provider
import ru.evtatia.sdk.kassa.payments.api.a_2
import vehicle.display.Climate
import vehicle.display.ParkingSensorsValues

class ClimateViewModel(
    val appContext: Provider<*>,
    val resourceProvider: Provider<*>,
    val dispatchers: Provider<*>
) {
    /**
     * The index passed to each factory selects what it builds. Index 0 yields a coroutine scope,
     * not a config object.
     */
    val lazyAppConfig = a_2.I(ClimateDependencyFactory(this, 0))
    val lazyWindowManager = a_2.I(ClimateDependencyFactory(this, 1))
    val lazyClimateView = a_2.I(ClimateDependencyFactory(this, 2))

    init {
        // Created but not kept.
        a_2.I(ClimateDependencyFactory(this, 3))
    }

    val lazyParkingViewModel = a_2.I(ClimateDependencyFactory(this, 4))
    /**
     * Only this class replaces climateState. Others read the current snapshot.
     */
    var climateState = Climate()
        private set

    init {
        // Created but not kept.
        ParkingSensorsValues()
    }
}
