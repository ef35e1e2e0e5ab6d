package settings.carinfo

import com.github.terrakok.cicerone.Router
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.CanBusEventFilter
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import app.list.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

@HiltViewModel
class CarInfoViewModel @Inject constructor(
    val router: Router,
    val appSettings: SettingsStore,
    val resourceProvider: StringResources,
    val canBusEventsProvider: CanEventProvider,
    val vinCodeHelper: CanBusEventFilter
) : ViewModel() {
    
    /**
     * Starts empty until the first load finishes.
     */
    val uiState = MutableStateFlow(SettingsCarInfoScreenState(emptyList()))
    /**
     * The dialog requests are sent with tryEmit: one buffer slot lets a resumed screen's collector
     * receive them instead of their being dropped.
     */
    val events = MutableSharedFlow<CarInfoEffect>(extraBufferCapacity = 1)

    init { loadData() }

    internal suspend fun loadVehicleInfo(): List<ListItem> {
        return try {
            // Reads only the current VIN value; a null here yields the abilities item with an
            // empty set and no VIN title.
            val vin = canBusEventsProvider.getStateFlow(TextHolder::class.java).first() as TextHolder?
            if (vin != null) {
                val abilities = vinCodeHelper.filterEventsByVin(vin)
                listOf<ListItem>(
                    TitleUiItem(itemId = 153, title = vin.text, iconId = R.drawable.ic_vin_48dp, isClickable = false),
                    CarInfoAbilitiesUiItem(abilities.toSet())
                )
            } else {
                listOf(CarInfoAbilitiesUiItem(emptySet<Any>()))
            }
        } catch (e: Throwable) {
            // Any failure while reading the VIN or filtering abilities leaves the screen with an
            // empty list.
            Logger.e(TAG, "Failed load VIN or available abilities", e)
            emptyList()
        }
    }

    fun loadData() {
        // Runs on the IO dispatcher. Each call replaces the whole screen state (the car's row
        // from the stored settings, then the VIN and its abilities), so the save helpers call it
        // to refresh.
        viewModelScope.launch(Dispatchers.IO, block = LoadCarInfoCoroutine(this))
    }

    companion object {
        private val TAG = "SettingsCarInfoViewModel"
    }
}
