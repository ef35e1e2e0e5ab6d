package app.indicator

import app.testing.canEvents
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.LogFileWriter
import app.resources.StringResources
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import vehicle.display.DistanceValue
import vehicle.display.ParkingSensorsValues
import vehicle.display.SteeringAngle
import ru.cyleno.vaglauncher.R
import scope.AndroidResource
import scope.CacheEnabled
import scope.FileResource
import scope.HorizontalFlipTransform

@RunWith(AndroidJUnit4::class)
class ParkingViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SettingsStore(context, AppDispatchers())
    private val viewModel = ParkingViewModel(
        LogFileWriter(context, AppDispatchers()),
        canEvents(emptyFlow(), AppDispatchers()),
        Router(),
        settings,
        StringResources(context),
    )

    private fun distance(value: Int): Boolean {
        viewModel.onSensorEvent(DistanceValue(value))
        return viewModel.parkingVisible
    }

    @Test
    fun theTrajectoryShowsUnderFifteenAndHidesFromTwentyWithTheGapBetweenKeepingIt() = runBlocking {
        loadTrajectoryFlag(viewModel)
        viewModel.angleDeg = -12.5f

        assertEquals(false, distance(25))
        assertEquals(false, distance(17))
        assertEquals(true, distance(15))
        assertEquals(true, distance(19))
        assertEquals(ParkingTrajectoryState(-12.5f, true), viewModel.trajectoryFlow.value)
        assertEquals(false, distance(20))
        // "no distance" (-1) counts as an obstacle right at the car
        assertEquals(true, distance(-1))
    }

    @Test
    fun withoutAnAngleOrWithTheSettingOffNothingIsDrawn() = runBlocking {
        loadTrajectoryFlag(viewModel)
        distance(25)
        distance(5)
        assertEquals(ParkingTrajectoryState(null, false), viewModel.trajectoryFlow.value)

        settings.savePref("show_parking_trajectory", false)
        viewModel.angleDeg = 3f
        loadTrajectoryFlag(viewModel)
        // the angle still goes out so the view keeps its place while hidden
        assertEquals(ParkingTrajectoryState(3f, false), viewModel.trajectoryFlow.value)
    }

    @Test
    fun sensorFramesFillTheFrontOrRearRow() {
        viewModel.onCanMessage(ParkingSensorsValues(listOf(66, 146, 30, 255, 45, 60)))
        viewModel.onCanMessage(ParkingSensorsValues(listOf(66, 147, 12, 13, 14, 15)))
        viewModel.onCanMessage(ParkingSensorsValues(listOf(67, 146, 1, 1, 1, 1)))

        val state = viewModel.screenStateFlow.value
        assertEquals(listOf("30 cm", "\u221e", "45 cm", "60 cm"),
            listOf(state.frontLeftFormatted, state.frontCenterLeftFormatted, state.frontCenterRightFormatted, state.frontRightFormatted))
        assertEquals("12 cm", state.rearLeftFormatted)
        assertEquals("15 cm", state.rearRightFormatted)
    }

    @Test
    fun anUnknownSteeringAngleKeepsTheLastOne() = runBlocking {
        loadTrajectoryFlag(viewModel)
        viewModel.onSteeringAngle(SteeringAngle(40f))
        viewModel.onSteeringAngle(SteeringAngle(-999f))
        assertEquals(40f, viewModel.trajectoryFlow.value.angleDeg)
    }

    @Test
    fun theCarPictureIsTheUsersOwnMirroredOrTheBuiltInOne() = runBlocking {
        loadParkingImageSettings(viewModel)
        var request = viewModel.trajectoryStateFlow.value.imageRequest!!
        assertEquals(AndroidResource(R.drawable.img_jetta_parking), request.source())

        settings.savePref("custom_car_parking_sensors_image_path", "/sdcard/car.png")
        settings.savePref("custom_car_parking_sensors_image_flip", true)
        loadParkingImageSettings(viewModel)
        request = viewModel.trajectoryStateFlow.value.imageRequest!!
        assertEquals(FileResource("/sdcard/car.png"), request.source())
        // the built-in picture stays the fallback; the flip and the cross-fade go with the request
        assertEquals(AndroidResource(R.drawable.img_jetta_parking), request.scope.root)
        assertEquals(setOf(HorizontalFlipTransform), request.scope.excludes.toSet())
        assertEquals(setOf(CacheEnabled), request.scope.includes.toSet())
    }
}
