/*
 * Shows the car info settings as a list with three row kinds: an editable car info row, a
 * capabilities row and a title row. Brand, model and year taps go through CarInfoActions, which
 * make the view model emit effects. Those effects are collected with the list state, and each one
 * opens a dialog whose answer is saved and reloaded into state. The fuel tank bar writes through
 * the view model when a drag ends.
 */
package settings.carinfo

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.list.BaseListFragment
import app.list.ListItem
import app.settings2.ItemTypeMatcher
import app.settings2.SettingsIconBinder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.CarAbilitiesBinding
import databinding.CarInfoBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import settings.items.CarInfoAbilitiesUiItem
import settings.items.CarInfoUiItem
import settings.items.createTertiaryEntry

@AndroidEntryPoint(BaseListFragment::class)
class CarInfoFragment : Hilt_CarInfoFragment() {

	private val titleText by lazy { getString(R.string.settings_car_info) }
	val viewModel: CarInfoViewModel by viewModels()

	override fun getItems(): List<AdapterDelegate<out List<Any>>> {
		return listOf(
			adapterDelegateViewBinding<CarInfoUiItem, ListItem, CarInfoBinding>(
				{ inflater, parent -> CarInfoBinding.inflate(inflater, parent, false) },
				ItemTypeMatcher(3, 1),
			) {
				// Listeners are set once when the row's holder is created; bind only refreshes the
				// texts and the bar position for each item.
				val brandClick = CarInfoActions(this@CarInfoFragment, 1)
				val modelClick = CarInfoActions(this@CarInfoFragment, 2)
				val yearClick = CarInfoActions(this@CarInfoFragment, 3)
				binding.brandContainer.setOnClickListener { brandClick() }
				binding.modelContainer.setOnClickListener { modelClick() }
				binding.yearContainer.setOnClickListener { yearClick() }
				// The bar shows litres minus 30; only a drag the user ends is stored (plus 30).
				binding.sbFuelTank.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
					override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
						// Only user drags update the label live, e.g. progress 25 shows 55;
						// changes made by bind leave the label to item.fuelVolume.
						if (fromUser) binding.txtFuelVolume.text = "${progress + 30}"
					}

					override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

					override fun onStopTrackingTouch(seekBar: SeekBar) {
						// The raw bar progress, not the litres value, is passed to the view model.
						viewModel.viewModelScope.launch { viewModel.saveFuelVolume(seekBar.progress) }
					}
				})
				bind {
					binding.txtCarBrand.text = item.brand
					binding.txtCarModel.text = item.model
					binding.txtCarYear.text = item.year
					binding.txtFuelVolume.text = item.fuelVolume
					binding.sbFuelTank.progress = item.fuelVolumeProgress
				}
			},
			adapterDelegateViewBinding<CarInfoAbilitiesUiItem, ListItem, CarAbilitiesBinding>(
				{ inflater, parent -> CarAbilitiesBinding.inflate(inflater, parent, false) },
				ItemTypeMatcher(3, 0),
			) {
				bind(SettingsIconBinder(this))
			},
			// The VIN title row.
			createTertiaryEntry { },
		)
	}

	override fun getTitle(): String = titleText

	/**
	 * Retry leaves the screen through the view model's router instead of reloading.
	 */
	override fun onRetry() { viewModel.router.exit() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		@Suppress("UNCHECKED_CAST")
		collectWhenResumed(viewModel.uiState.asStateFlow(), ListSyncCoroutine(this, null) as suspend (SettingsCarInfoScreenState) -> Unit)
		collectWhenResumed(viewModel.events.asSharedFlow(), CarInfoDialogCoroutine(this))
	}
}
