package app.dashboard2

import app.testing.showInHiltHost
import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.indicators.IndicatorType
import app.pages.PresetIndicatorPage
import app.testing.idleUntil
import home.HomeFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.CarEvent
import vehicle.display.DistanceUnits
import vehicle.display.FuelRemaining
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.PowerReserve
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch

/**
 * The fuel-consumption page, made by the class name the home pager gives its FUEL_CONSUMPTION page,
 * on the app's own Hilt graph: one trip memory of the car's computer with the average speed worked
 * out from it, and the fuel left with its range.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class FuelConsumptionFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun show(type: Int? = null) = showInHiltHost<FuelConsumptionFragment>(
        HomeFragment.fragmentClassName(PresetIndicatorPage(IndicatorType.FUEL_CONSUMPTION)), type?.let { bundleOf("type" to it) },
    )

    @Suppress("UNCHECKED_CAST")
    private fun FuelConsumptionFragment.send(event: CarEvent) {
        val events = ViewModelProvider(this)[FuelConsumptionViewModel::class.java].canBusEventsProvider
        (events.getStateFlow(event::class.java) as MutableStateFlow<CarEvent?>).value = event
    }

    private fun FuelConsumptionFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theHomePagesMemorySinceTheEngineStartShowsWithItsAverageSpeed() {
        val fragment = show()
        fragment.send(FuelRemaining(40))
        fragment.send(PowerReserve(500))
        fragment.send(AverageFuelConsumptionSinceLaunch(7.4f, DistanceUnits.L_100KM))
        fragment.send(MileageSinceLaunch(120))
        fragment.send(TimeSinceLaunch(90))
        idleUntil {
            fragment.text(R.id.txt_avg_speed) == "⌀ 80.0 km/h" && fragment.text(R.id.txt_fuel) == "40 L (500 km)" &&
                fragment.text(R.id.txt_fuel_consumption) == "⌀ 7.4 L/100 km"
        }

        assertEquals("Fuel consumption", fragment.text(R.id.tv_screen_name))
        assertEquals("⌀ 7.4 L/100 km", fragment.text(R.id.txt_fuel_consumption))
        assertEquals("120 km", fragment.text(R.id.txt_mileage))
        assertEquals("01:30 h", fragment.text(R.id.txt_time))
        // 120 km in an hour and a half
        assertEquals("⌀ 80.0 km/h", fragment.text(R.id.txt_avg_speed))
        assertEquals("40 L (500 km)", fragment.text(R.id.txt_fuel))
    }

    @Test
    fun theLongPeriodPageReadsTheLongPeriodMemoryAndAnUnknownRangeShowsDashes() {
        val fragment = show(type = FuelConsumptionHelper.Type.AVERAGE.ordinal)
        fragment.send(MileageSinceLaunch(999))
        fragment.send(AverageFuelConsumptionOverLongPeriod(9.1f, DistanceUnits.L_100KM))
        fragment.send(MileageOverLongPeriod(20000))
        fragment.send(TimeOverLongPeriod(-1))
        fragment.send(FuelRemaining(40))
        fragment.send(PowerReserve(-1))
        idleUntil {
            fragment.text(R.id.txt_mileage) == "20,000 km" && fragment.text(R.id.txt_fuel) == "--- (---)" &&
                fragment.text(R.id.txt_fuel_consumption) == "⌀ 9.1 L/100 km"
        }

        assertEquals("Fuel consumption (long term)", fragment.text(R.id.tv_screen_name))
        assertEquals("⌀ 9.1 L/100 km", fragment.text(R.id.txt_fuel_consumption))
        assertEquals("20,000 km", fragment.text(R.id.txt_mileage))
        // No time, so no average speed
        assertEquals("--:--", fragment.text(R.id.txt_time))
        assertEquals("---", fragment.text(R.id.txt_avg_speed))
        assertEquals("--- (---)", fragment.text(R.id.txt_fuel))
    }
}
