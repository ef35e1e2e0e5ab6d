/*
 * Emits the brand picker effect with the saved brand index (-1 if none) and all brand names in
 * enum order, so indexes line up.
 */
package settings.carinfo

import app.cars.CarBrand
import kotlinx.coroutines.CoroutineScope

class LoadBrandsCoroutine(
	private val viewModel: CarInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val readInt = viewModel.appSettings.readInt(-1, "prefs_car_brand")
		val carBrand = CarBrand.entries.map { it.name }

		val event = IndexedList(readInt, ArrayList(carBrand))
		viewModel.events.tryEmit(event)
	}
}
