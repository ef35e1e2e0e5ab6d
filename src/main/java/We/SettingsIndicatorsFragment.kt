/*
 * Shows the indicators settings list. It observes the view model's state while resumed and shows a
 * loading message or the rows. Each switch tap launches a ToggleMethodCoroutine in the view
 * model's scope, so the toggle outlives the fragment's view.
 */
package We

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.list.BaseListFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem
import settings.items.createAcceptTermsEntry

@AndroidEntryPoint(BaseListFragment::class)
class SettingsIndicatorsFragment : Hilt_SettingsIndicatorsFragment() {
	/**
	 * Scoped to this fragment, so the view model and its state survive configuration changes.
	 */
	val viewModel: SettingsIndicatorsViewModel by viewModels()
	private val titleText by lazy { getString(R.string.settings_indicators) }

	override fun getItems(): List<AdapterDelegate<out List<Any>>> {
		// A switch's tap asks the view model to flip it (ToggleMethodCoroutine), past the paywall.
		return listOf(createAcceptTermsEntry { item ->
			viewModel.viewModelScope.launch { ToggleMethodCoroutine(viewModel, item as CheckableUiItem).invoke() }
		})
	}

	override fun getTitle(): String = titleText

	/**
	 * Retry leaves the screen through the router instead of reloading.
	 */
	override fun onRetry() {
		viewModel.router.exit()
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		// Every new state replaces the whole display: while isLoading is true the rows are hidden
		// behind the message, and they reappear when a later state clears it.
		collectWhenResumed(viewModel.state) {
			if (it.isLoading) {
                showMessage(this.getString(R.string.settings_loading_indicators))
            } else {
                // uiItems is declared as List<*>, and the view model only puts CheckableUiItem
                // rows there.
                @Suppress("UNCHECKED_CAST")
                showItems(it.uiItems as List<Any>)
            }
        }
	}
}
