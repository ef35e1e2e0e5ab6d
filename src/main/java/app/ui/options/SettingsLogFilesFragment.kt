package app.ui.options

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SettingsLogBinding
import app.list.BindingFragment
import app.list.ListItem
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.ItemsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint(BindingFragment::class)
class SettingsLogFilesFragment : Hilt_SettingsLogFilesFragment<SettingsLogBinding>(R.layout.fragment_settings_log) {

    /**
     * Public so LogSectionListener can reach the same view model through the fragment.
     */
    val viewModel: SettingsLogViewModel by viewModels()

    val adapterLazy = lazy { ItemsAdapter() }
    private val adapter by adapterLazy

    override fun createBinding(view: View) = SettingsLogBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegates are registered before the adapter is attached to the list below.
        @Suppress("UNCHECKED_CAST")
        adapter.addDelegates(
            logFileAdapterDelegate { item -> viewModel.onLogFileClick(item) } as AdapterDelegate<List<Any>>
        )
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter

        binding.back.setOnClickListener {
            viewModel.router.exit()
        }

        // Every state emission replaces the whole list. A new items list is diffed or redrawn by
        // the adapter.
        collectWhenResumed(viewModel.uiState.asStateFlow()) { state ->
            adapter.listState.submitList(state.items)
            binding.loadingView.isVisible = state.isLoading
            // Detached while checking, so the programmatic check does not fire it.
            binding.sectionGroup.setOnCheckedChangeListener(null)
            binding.sectionGroup.check(state.checkedSectionButtonId)
            binding.sectionGroup.setOnCheckedChangeListener(LogSectionListener(this))
        }
        // Each event is a one-shot message and is shown as a short toast.
        collectWhenResumed(viewModel.events.asSharedFlow()) { message ->
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_LONG).show()
        }
    }
}
