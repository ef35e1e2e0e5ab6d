package app.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import app.ui.collectWhenResumed
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

class SettingsAppWarningsFragment : BaseListFragment() {

    private val viewModel: SettingsAppWarningsViewModel by viewModels()

    private val title: String by lazy { getString(R.string.settings_app_warnings_title) }
    lateinit var resultLauncher: ActivityResultLauncher<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen here in onCreate, before the fragment is started; the result
        // itself is ignored by the empty callback.
        resultLauncher = registerForActivityResult(d0_2(1)) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectWhenResumed(viewModel.uiState.asStateFlow()) { screenState ->
            applyItems(screenState.uiItems)
        }
        collectWhenResumed(viewModel.events.asSharedFlow()) { event ->
            if (event is SettingsAppWarningsCloseEvent) viewModel.router.back()
        }
    }

    override fun onResume() {
        super.onResume()

        // Permissions can change while the user is away in system settings, so the rows are
        // rebuilt every time this screen resumes.
        viewModel.checkPermissions()
    }

    override fun getItems(): List<UiItem> = S6.u0_2.t0(zb.a_2.i0 { onRetry() })

    override fun getTitle(): String = title

    /**
     * Retry leaves the screen rather than reloading the rows.
     */
    override fun onRetry() {
        viewModel.router.back()
    }
}
