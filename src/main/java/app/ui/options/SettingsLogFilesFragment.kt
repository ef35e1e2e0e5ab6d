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

    private val adapter by lazy { ItemsAdapter() }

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

        // Every state emission replaces the whole list; the loading view follows isLoading.
        collectWhenResumed(viewModel.uiState.asStateFlow()) { state ->
            adapter.listState.submitList(state.items)
            binding.loadingView.isVisible = state.isLoading
            // Detach the listener so the programmatic check does not fire it; the order must stay
            // detach, check, attach.
            binding.sectionGroup.setOnCheckedChangeListener(null)
            binding.sectionGroup.check(state.checkedSectionButtonId)
            binding.sectionGroup.setOnCheckedChangeListener(LogSectionListener(this))
        }
        // Each event is a one-shot message and is shown as a long toast (ToastEffect, the compiled
        // body of this collector, passes duration 1, LENGTH_LONG).
        collectWhenResumed(viewModel.events.asSharedFlow()) { message ->
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_LONG).show()
        }
    }
}
