package favourites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The slots' handler in the fragment: kind 0 a tap (open the slot's app, or its picker when it
 * has none; the all-apps slot opens the list), any other kind a long press (the slot's options).
 * The position maps to the slot key in the order loadFavourites fills the slots.
 */
class SessionForwarder(private val fragment: FavouriteAppsFragment, private val kind: Int) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val viewModel = fragment.getViewModel()
        val key = SLOT_KEYS[index]
        viewModel.viewModelScope.launch {
            if (kind == 0) ShowAppPickerDialog(viewModel, key, false).show()
            else FavouriteAppActionsDialog(viewModel, key)()
        }
    }

    private companion object {
        val SLOT_KEYS = listOf(
            "navigation", "music", "phone",
            "custom_app_0", "custom_app_1", "custom_app_2", "custom_app_3",
            "all_apps",
        )
    }
}
