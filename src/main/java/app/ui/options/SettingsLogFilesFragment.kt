package app.ui.options

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SettingsLogBinding
import app.list.BindingFragment
import app.list.ItemsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint
class SettingsLogFilesFragment : BindingFragment<SettingsLogBinding>(R.layout.fragment_settings_log) {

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

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Every state emission replaces the whole list. A new items list is diffed or redrawn by
        // the adapter.
        collectWhenResumed(viewModel.uiState.asStateFlow()) { state ->
            adapter.submitList(state.items)
        }
        // Each event is a one-shot message and is shown as a short toast.
        collectWhenResumed(viewModel.events.asSharedFlow()) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
