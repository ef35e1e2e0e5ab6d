package settings.carinfo

import com.github.terrakok.cicerone.Router
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.CanBusEventFilter
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import app.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import settings.items.CarInfoAbilitiesUiItem
import settings.items.TitleUiItem
import vehicle.display.TextHolder

class CarInfoViewModel(
    val router: Router,
    val appSettings: SettingsStore,
    val resourceProvider: StringResources,
    val canBusEventsProvider: CanEventProvider,
    val vinCodeHelper: CanBusEventFilter
) : ViewModel() {
    
    /**
     * Starts empty until the first load finishes.
     */
    val uiState = MutableStateFlow(CarInfoScreenState(emptyList()))
    val events = MutableSharedFlow<CarInfoViewEvent>()

    init { loadData() }

    private suspend fun loadVehicleInfo(): List<ListItem> {
        return try {
            // Reads only the current VIN value; a null here yields the abilities item with an
            // empty set and no VIN title.
            val vin = canBusEventsProvider.getStateFlow(TextHolder::class.java).first() as TextHolder?
            if (vin != null) {
                val abilities = vinCodeHelper.filterEventsByVin(vin)
                listOf<ListItem>(
                    TitleUiItem(153, R.drawable.ic_vin_48dp, 0, 56, vin.text),
                    CarInfoAbilitiesUiItem(filteredEventList = abilities)
                )
            } else {
                listOf(CarInfoAbilitiesUiItem(filteredEventList = emptySet()))
            }
        } catch (e: Throwable) {
            // Any failure while reading the VIN or filtering abilities leaves the screen with an
            // empty list.
            Logger.e(TAG, "Failed load VIN or available abilities", e)
            emptyList()
        }
    }

    fun loadData() {
        // Runs on the IO dispatcher. Each call replaces the whole screen state, so the save
        // helpers call it to refresh.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.value = CarInfoScreenState(loadVehicleInfo())
        }
    }

    companion object {
        private val TAG = "SettingsCarInfoViewModel"
    }
}
