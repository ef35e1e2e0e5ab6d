/*
 * Shows the settings screen as a list driven by the view model's state. getItems registers two
 * entry delegates and a divider delegate. The two entries get click handlers that pass the tapped
 * item to the view model as a title item (kind 0) or a checkable item (kind 1). onViewCreated
 * redraws the list whenever the state changes.
 */
package settings.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ItemSettingsDividerBinding
import app.list.BaseListFragment
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vaglauncher.R
import settings.items.DividerUiItem
import settings.items.createAcceptTermsEntry
import settings.items.createTertiaryEntry

@AndroidEntryPoint(BaseListFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    val viewModel: SettingsViewModel by viewModels()

    /**
     * Lazy, so the string is looked up on first access rather than at construction.
     */
    val titleText: String by lazy {
        getString(R.string.settings_ui)
    }

    override fun getItems(): List<AdapterDelegate<out List<Any>>> =
        listOf(
            createTertiaryEntry(SettingsItemHandler(kind = 0, this)),
            createAcceptTermsEntry(SettingsItemHandler(kind = 1, this)),
            adapterDelegateViewBinding<DividerUiItem, ListItem, ItemSettingsDividerBinding>(
                { inflater, parent -> ItemSettingsDividerBinding.inflate(inflater, parent, false) }
            ) {}
        )

    override fun getTitle(): String = titleText

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        collectWhenResumed(viewModel.uiState) { state -> showItems(state.uiItems) }
    }

    /**
     * Retry does not reload anything; it leaves the screen through the router.
     */
    override fun onRetry() {
        viewModel.router.exit()
    }

}
