package app.veltebex

import androidx.lifecycle.ViewModel
import app.classfile.ServiceAdapter
import app.concurrency.FlowFactory
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import com.bumptech.glide.e_2
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicInteger
import com.github.terrakok.cicerone.Router
import ru.cyleno.vaglauncher.R
import text.TextFormatter
import vehicle.display.FuelRemaining
import vehicle.display.PowerReserve

/**
 * Модель представления (ViewModel) для экрана бортового компьютера.
 * Управляет состоянием данных, получаемых от шины CAN, и форматирует их
 * для отображения в [DrivingFragment].
 */
class VelteBexViewModel(
    internal val resourceProvider: StringResources,
    internal val router: Router,
    internal val canBusEventsProvider: CanEventProvider,
    internal val settings: ServiceAdapter,
    internal val appSettingsHolder: SettingsStore,
) : ViewModel() {
    /**
     * Placeholder text is shown until the first CAN event is reduced in, and currentFuel starts at
     * 0.
     */
    internal val screenState = FlowFactory.stateFlow(
        DrivingScreenState(
            tripDuration = "",
            timeToNextService = "--:--",
            rangeToNextService = "--:--",
            speed = "---",
            consumption = "",
            rangeToEmpty = "---",
            instantAverage = "---",
            totalKm = "---",
            totalAverage = "---",
            currentFuel = 0.0f,
        )
    )
    /**
     * The car image fields start null, so ApplyDrivingCarImagesAction skips the car image until
     * carImageId is set.
     */
    internal val drivingCarState = FlowFactory.stateFlow(
        DrivingCarImageState(
            roadImageId = R.drawable.img_road,
            fuelStationImageId = R.drawable.img_fuel_station,
            carImageUri = null,
            carImageId = null,
        )
    )

    /**
     * Bound to the default locale at construction; later locale changes are not picked up.
     */
    internal val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
    internal val fuelVolume: AtomicInteger = AtomicInteger(0)
    internal val items: ArrayList<Any> = arrayListOf()

    companion object {
        // Updates fuel height, fuel text and range text in one copy; all other screen fields keep
        // their values.
        private fun updateFuelState(
            viewModel: VelteBexViewModel,
            fuelRemaining: FuelRemaining,
            powerReserve: PowerReserve,
            fuelHeight: Float,
        ) {
            // -1 marks a missing value
            val fuelText = when (fuelRemaining.litres) {
                -1 -> "---"
                else -> TextFormatter.format(
                    null,
                    fuelRemaining.litres.toString(),
                    viewModel.resourceProvider.formatString(R.string.core_canbus_litres_unit),
                )
            }

            // Unlike litres, a missing range (-1) falls back to PowerReserve's own formatting
            // rather than a fixed dash.
            val rangeText = when (powerReserve.km) {
                -1 -> powerReserve.format(viewModel.resourceProvider)
                else -> TextFormatter.format(
                    null,
                    powerReserve.km.toString(),
                    viewModel.resourceProvider.formatString(R.string.core_canbus_km_unit),
                )
            }

            e_2.Q(viewModel.screenState) {
                copy(
                    currentFuel = fuelHeight,
                    consumption = fuelText,
                    rangeToEmpty = rangeText,
                )
            }
        }

        private suspend fun loadFuelVolume(viewModel: VelteBexViewModel) {
            viewModel.fuelVolume.set(
                viewModel.appSettingsHolder.readInt(
                    55,
                    "prefs_fuel_volume",
                ),
            )
        }
    }
}
