/*
 * Click actions for the car info screen, chosen by kind. 0 returns the screen title, 1 loads
 * brands, 2 loads the model and any other value loads the year. Each load is launched in the view
 * model's scope.
 */
package settings.carinfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

class CarInfoActions(
	private val owner: CarInfoFragment,
	private val kind: Int,
) : () -> Any {
	override fun invoke(): Any {
		return when (kind) {
			0 -> owner.getString(R.string.settings_car_info)
			1 -> {
				val viewModel = owner.viewModel
				viewModel.viewModelScope.launch(block = LoadBrandsCoroutine(viewModel))
				Unit
			}

			2 -> {
				val viewModel = owner.viewModel
				viewModel.viewModelScope.launch { viewModel.loadCarModel() }
				Unit
			}

			else -> {
				val viewModel = owner.viewModel
				viewModel.viewModelScope.launch { viewModel.loadCarYear() }
				Unit
			}
		}
	}
}
