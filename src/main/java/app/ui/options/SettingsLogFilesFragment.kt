package app.ui.options

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SettingsLogBinding
import app.list.BindingFragment
import app.list.ItemsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

/**
 * The log files screen (ScreenSpec 10): a section switch and the section's files; a tap sends the
 * file. Its Hilt base is the one Hilt's processor makes from the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class SettingsLogFilesFragment : Hilt_SettingsLogFilesFragment<SettingsLogBinding>(R.layout.fragment_settings_log) {

    /**
     * Public so LogSectionListener can reach the same view model through the fragment.
     */
    val viewModel: SettingsLogViewModel by viewModels()

    /** RadioSelectionUpdate reads the adapter through its lazy. */
    @JvmField val adapterLazy = lazy { ItemsAdapter() }
    private val adapter by adapterLazy

    override fun createBinding(view: View) = SettingsLogBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegates are registered before the adapter is attached to the list below.
        adapter.addDelegates(
            logFileAdapterDelegate { item -> viewModel.onLogFileClick(item) }
        )
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter

        // The screens are routed with Cicerone, so back is the router's exit.
        binding.back.setOnClickListener {
            viewModel.router.exit()
        }

        // Every state emission replaces the whole list; the loading view follows isLoading
        // (RadioSelectionUpdate).
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.uiState.asStateFlow(), RadioSelectionUpdate(this, null) as suspend (SettingsLogFilesScreenState) -> Unit)
        // Each event is a one-shot message, shown as a long toast (ToastEffect).
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.events.asSharedFlow(), ToastEffect(this, null) as suspend (ToastMessage) -> Unit)
    }
}
