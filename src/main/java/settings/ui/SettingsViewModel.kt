/*
 * Holds the settings screen state and reacts to clicks. Construction starts the first list load,
 * so the state begins empty and fills in asynchronously. Clicking a link navigates to a screen
 * chosen by the link's ordinal. Clicking a toggle finds it by itemId and launches a coroutine that
 * saves the flipped value and reloads the list.
 */
package settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classfile.ServiceAdapter
import app.list.ListItem
import com.github.terrakok.cicerone.Router
import app.resources.StringResources
import app.launcher.actions.ScreenSpec
import app.settings.PagesConfig
import app.settings5.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.items.CheckableUiItem
import settings.items.TitleUiItem

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val resourceProvider: StringResources,
    val router: Router,
    val appSettingsHolder: SettingsStore,
    val snowfallController: ServiceAdapter,
    val preferences: PagesConfig
) : ViewModel() {

    val uiState: MutableStateFlow<SettingsUiScreenState> =
        MutableStateFlow(
            SettingsUiScreenState(emptyList())
        )

    init {
        viewModelScope.launch(block = LoadSettingsItemsCoroutine(this))
    }

    fun onItemClick(item: ListItem) {
        if (item is TitleUiItem) {
            // itemId was set to the ordinal when the list was built, so this gives back the same
            // number; an itemId outside the entries throws.
            val orderedIndex = SettingsLink.entries[item.itemId].ordinal
            // Only ordinals 0–5 are handled, so any new link needs a branch here or clicking it
            // throws.
            when (orderedIndex) {
                0 -> router.navigateTo(ScreenSpec(14))
                1 -> router.navigateTo(ScreenSpec(8))
                2 -> router.navigateTo(ScreenSpec(13))
                3 -> router.navigateTo(ScreenSpec(15))
                4 -> router.navigateTo(ScreenSpec(9))
                5 -> router.navigateTo(ScreenSpec(18))
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (item is CheckableUiItem) {
            val setting = SettingsToggle.entries[item.itemId]
            val key = setting.key
            // item.isChecked is the value shown from the last load, and the coroutine stores its
            // opposite.
            viewModelScope.launch(
                block = ApplySettingChangeCoroutine(setting.preference, item.isChecked, this, key)
            )
        }
    }
}
