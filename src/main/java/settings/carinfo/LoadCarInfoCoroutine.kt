/*
 * Rebuilds the screen's rows from saved settings. The car info row comes first, then the title and
 * capabilities rows. Those two are reused from the current state when both exist and are loaded
 * afresh otherwise. The result replaces the items in the UI state.
 */
package settings.carinfo

import app.cars.CarBrand
import app.list.ListItem
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.R
import settings.items.CarInfoAbilitiesUiItem
import settings.items.CarInfoUiItem
import settings.items.TitleUiItem

class LoadCarInfoCoroutine(
	private val viewModel: CarInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val currentItems = viewModel.uiState.value.items

		val loadedAbility = currentItems.firstOrNull { it is CarInfoAbilitiesUiItem }
		val loadedBrandTitle = currentItems.firstOrNull { it is TitleUiItem && it.itemId == 153 }

		// The stored litres minus 30 is the bar progress; the default 55 gives progress 25 and the
		// text "55" plus the litres unit.
		val fuelVolume = viewModel.appSettings.readInt(55, "prefs_fuel_volume") - 30
		val items = buildList<ListItem> {
			val notSet = viewModel.resourceProvider.getString(R.string.settings_car_info_set)
			val select = viewModel.resourceProvider.formatString(R.string.settings_car_info_select)

			val selectedCarBrand = viewModel.appSettings.readInt(-1, "prefs_car_brand")
				.let { if (it == -1) select else CarBrand.entries[it].name }
			val selectedCarModel = viewModel.appSettings.readString("prefs_car_model") ?: notSet
			val selectedCarYear = viewModel.appSettings.readString("prefs_car_year")
				?: select

			val fuelVolumeText = "${fuelVolume + 30} ${viewModel.resourceProvider.getString(R.string.core_canbus_litres_unit)}"
			add(CarInfoUiItem(fuelVolume, selectedCarBrand, selectedCarModel, selectedCarYear, fuelVolumeText))

			if (loadedBrandTitle != null && loadedAbility != null) {
				add(loadedBrandTitle)
				add(loadedAbility)
			} else {
				addAll(viewModel.loadVehicleInfo())
			}
		}

		viewModel.uiState.value = viewModel.uiState.value.copy(items = items)
	}
}
