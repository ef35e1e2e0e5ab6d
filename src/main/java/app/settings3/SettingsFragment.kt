/*
 * Shows the settings list. getItems supplies the row delegates, whose click handlers forward to
 * the view model, and onViewCreated collects the view model's state into showItems and its events
 * into toasts. The view model owns settingsState, which FpsSubtitleUpdater also rewrites, so frame
 * counts reach the two-line rows through the same state flow.
 */
package app.settings3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ItemSettingsDividerBinding
import app.list.BaseListFragment
import app.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R
import settings.items.DividerUiItem
import settings.items.createAcceptTermsEntry
import settings.items.createSecondaryEntry
import settings.items.createTertiaryEntry

@AndroidEntryPoint(BaseListFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The getter builds a new list and new handlers on every read. Each handler's kind matches the
     * item type its entry delivers: 0 title rows, 1 checkable rows, 2 two-line rows.
     */
    override fun getItems(): List<AdapterDelegate<out List<Any>>> =
        listOf(
            createTertiaryEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 0
                )
            ),
            createAcceptTermsEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 1
                )
            ),
            adapterDelegateViewBinding<DividerUiItem, ListItem, ItemSettingsDividerBinding>(
                { inflater, parent -> ItemSettingsDividerBinding.inflate(inflater, parent, false) }
            ) { },
            createSecondaryEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 2
                )
            )
        )

    /**
     * Resolved on the first getTitle call, which therefore needs the fragment attached to a
     * context; later calls reuse the same string.
     */
    private val titleText: String by lazy { getString(R.string.settings_title) }

    override fun getTitle(): String = titleText

    /**
     * Scoped to this fragment, so it survives configuration changes and is shared with the click
     * handlers through owner.viewModel.
     */
    val viewModel: SettingsViewModel by viewModels()

    /** The back button: navigates to whatever the launcher's start screen is at the time of the call. */
    override fun onRetry() {
        val launcher = viewModel.navigationLauncher.get()
        val screen = launcher.screen.value
        launcher.router.navigateTo(screen)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each new state replaces the whole shown list.
        collectWhenResumed(viewModel.settingsState.asStateFlow()) { state -> showItems(state.settingsItems) }

        // Message is the only event type, so this when needs no else branch.
        collectWhenResumed(viewModel.settingsEvents.asSharedFlow()) { event ->
            when (event) {
                is SettingsRootScreenState.SettingsViewEvent.Message -> showToast(event.text)
            }
        }
    }
}
