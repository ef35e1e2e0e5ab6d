/*
 * Saves the typed model trimmed, treating a null text as empty, then reloads the screen; "  Golf "
 * becomes "Golf".
 */
package settings.carinfo

import android.text.Editable
import kotlinx.coroutines.CoroutineScope

class SaveCarModelCoroutine(
	private val text: Editable?,
	private val viewModel: CarInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val m = (text?.toString() ?: "").trim()
		viewModel.appSettings.savePref("prefs_car_model", m)
		viewModel.loadData()
	}
}
