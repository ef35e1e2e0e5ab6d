/*
 * Shows the warning rows held in the view model's uiState and reacts to its events, either leaving
 * the screen or opening the permission dialog through a launcher registered in onCreate. Each
 * onResume asks the view model to rebuild the rows, so a change the user made elsewhere shows up
 * when they return.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.list.BaseListFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R
import settings.items.TwoLineUiItem
import settings.items.createSecondaryEntry

@AndroidEntryPoint(BaseListFragment::class)
class SettingsAppWarningsFragment : Hilt_SettingsAppWarningsFragment() {

    internal val viewModel: SettingsAppWarningsViewModel by viewModels()

    /**
     * lazy defers getString until the title is first requested, by which time the fragment has a
     * context.
     */
    private val titleText: String by lazy { getString(R.string.settings_app_warnings_title) }
    lateinit var resultLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen here in onCreate, before the fragment is started; the result
        // itself is ignored by the empty callback (onResume rebuilds the rows).
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new state replaces the whole list shown.
        collectWhenResumed(viewModel.uiState.asStateFlow()) { screenState ->
            showItems(screenState.uiItems)
        }
        collectWhenResumed(viewModel.events.asSharedFlow()) { event ->
            when (event) {
                is SettingsAppWarningsCloseEvent -> viewModel.router.exit()
                is PermissionRequest -> resultLauncher.launch(event.permissions)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.checkPermissions()
    }

    /**
     * The single delegate casts every clicked item to TwoLineUiItem; any other item type would
     * throw ClassCastException.
     */
    override fun getItems(): List<AdapterDelegate<out List<Any>>> =
        listOf(createSecondaryEntry { viewModel.onItemClick(it as TwoLineUiItem) })

    override fun getTitle(): String = titleText

    /**
     * The back button leaves the screen.
     */
    override fun onRetry() {
        viewModel.router.exit()
    }
}
