package app.veltebex

import app.testing.canEvents
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.classfile.ServiceAdapter
import app.resources.StringResources
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import vehicle.display.FuelRemaining
import vehicle.display.MileageOverLongPeriod
import vehicle.display.PowerReserve
import vehicle.display.TimeOverLongPeriod

/** The driving page's rules: where the car stands on the road, and the readings without a value. */
@RunWith(AndroidJUnit4::class)
class DrivingProgressTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SettingsStore(context, AppDispatchers())
    private val viewModel = VelteBexViewModel(
        StringResources(context),
        Router(),
        canEvents(emptyFlow(), AppDispatchers()),
        ServiceAdapter(settings),
        settings,
    )

    private fun carAt(litres: Int): Float {
        ProgressUpdater(viewModel).apply(FuelRemaining(litres), PowerReserve(300))
        return viewModel.screenState.value.carHorizontalBias
    }

    @Test
    fun theCarStandsAtTheShareOfTheTankUsedAndAtTheStartWhenThatCannotBe() = runBlocking {
        settings.savePref("prefs_fuel_volume", 60)
        viewModel.loadFuelVolume()
        assertEquals(0.25f, carAt(45), 0.0001f)
        assertEquals(1.0f, carAt(0), 0.0001f)
        // More than the tank holds, or an unknown reading: back at the start
        assertEquals(0.0f, carAt(70), 0.0001f)
        assertEquals(0.0f, carAt(-1), 0.0001f)
        assertEquals("--- (300 km)", viewModel.screenState.value.fuel.toString())
    }

    @Test
    fun withTheTankVolumeUnknownTheCarStaysAtTheStart() = runBlocking {
        settings.savePref("prefs_fuel_volume", 0)
        viewModel.loadFuelVolume()
        assertEquals(0.0f, carAt(30), 0.0001f)
        assertEquals("30 L (300 km)", viewModel.screenState.value.fuel.toString())
    }

    @Test
    fun readingsWithoutAValueShowTheirPlaceholders() {
        ScreenStateUpdater(viewModel, StateReducer(viewModel, 1))(TimeOverLongPeriod(-1))
        ScreenStateUpdater(viewModel, StateReducer(viewModel, 6))(MileageOverLongPeriod(-1))
        assertEquals("--:--", viewModel.screenState.value.overLongPeriodTime.toString())
        assertEquals("---", viewModel.screenState.value.mileageOverLongPeriod.toString())
        ScreenStateUpdater(viewModel, StateReducer(viewModel, 1))(TimeOverLongPeriod(61))
        assertEquals("01:01 h", viewModel.screenState.value.overLongPeriodTime.toString())
    }
}
