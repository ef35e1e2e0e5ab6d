/*
 * Stores the chosen brand index, then reloads the screen so the new brand shows.
 */
package settings.carinfo

import kotlinx.coroutines.CoroutineScope

class SaveCarBrandCoroutine(
	private val brandId: Int,
	private val viewModel: CarInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.appSettings.savePref("prefs_car_brand", brandId)
		viewModel.loadData()
	}
}
