package app.veltebex

import app.testing.showInHiltHost
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.CarEvent
import vehicle.display.DistanceUnits
import vehicle.display.FuelRemaining
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.PowerReserve
import vehicle.display.TimeSinceLaunch

/**
 * The driving page, made by the class name the home pager gives its DRIVING page, on the app's own
 * Hilt graph: it shows the trip computer's readings from the car's event flows and moves the car
 * along the road by the share of the tank used.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class DrivingFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun show() = showInHiltHost<DrivingFragment>(HomeFragment.fragmentClassName(PresetIndicatorPage(IndicatorType.DRIVING)))

    @Suppress("UNCHECKED_CAST")
    private fun DrivingFragment.send(event: CarEvent) {
        val events = ViewModelProvider(this)[VelteBexViewModel::class.java].canBusEventsProvider
        (events.getStateFlow(event::class.java) as MutableStateFlow<CarEvent?>).value = event
    }

    private fun DrivingFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theTripComputerReadingsShowAndTheCarDrivesTowardsTheStation() {
        val fragment = show()
        // The car had reported before the page came up; the default tank is 55 L
        fragment.send(FuelRemaining(44))
        fragment.send(PowerReserve(500))
        fragment.send(MileageSinceLaunch(1234))
        fragment.send(TimeSinceLaunch(135))
        fragment.send(AverageFuelConsumptionSinceLaunch(6.8f, DistanceUnits.L_100KM))
        fragment.send(MileageOverLongPeriod(-1))
        idleUntil { fragment.text(R.id.txt_fuel) == "44 L (500 km)" && fragment.text(R.id.txt_since_launch_mileage) == "1,234 km" }

        assertEquals("44 L (500 km)", fragment.text(R.id.txt_fuel))
        assertEquals("1,234 km", fragment.text(R.id.txt_since_launch_mileage))
        assertEquals("02:15 h", fragment.text(R.id.txt_since_launch_time))
        assertEquals("⌀ 6.8 L/100 km", fragment.text(R.id.txt_since_launch_avg_fuel_consumption))
        assertEquals("---", fragment.text(R.id.txt_over_long_period_mileage))

        // 11 of 55 litres used: a fifth of the way to the fuel station
        val car = fragment.binding.car
        idleUntil { (car.layoutParams as ConstraintLayout.LayoutParams).horizontalBias == 0.2f }
        assertEquals(0.2f, (car.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 0.001f)

        // A later reading replaces the shown one
        fragment.send(MileageSinceLaunch(1300))
        idleUntil { fragment.text(R.id.txt_since_launch_mileage) == "1,300 km" }
        assertEquals("1,300 km", fragment.text(R.id.txt_since_launch_mileage))
    }
}
