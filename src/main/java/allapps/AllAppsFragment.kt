/*
 * Hosts the all-apps grid: it wires an adapter whose clicks go through AppActionHandler, feeds
 * AllAppsViewModel's state into ScreenStateCollector, and keeps the installed-app list fresh only
 * while the fragment is resumed. onResume subscribes to the provider's refresh events and rewrites
 * uiItems in the shared state, while onPause cancels that subscription, so the two calls must stay
 * paired.
 */
package allapps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.list.BindingFragment
import app.ui4.ApplicationUiItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAppsBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R

@AndroidEntryPoint(BindingFragment::class)
class AllAppsFragment : Hilt_AllAppsFragment<FragmentAppsBinding>(R.layout.fragment_apps) {

    val viewModel: AllAppsViewModel by viewModels()

    override fun createBinding(view: View): FragmentAppsBinding = FragmentAppsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kind 0 navigates to the app; any other kind opens its options.
        val adapter = AppsAdapter(
            viewModel.applicationsProvider,
            onItemClick = AppActionHandler(this, 0),
            onItemLongClick = AppActionHandler(this, 1),
        )

        binding.rvApplications.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvApplications.adapter = adapter
        binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        collectWhenResumed(viewModel.state.asStateFlow(), ScreenStateCollector(adapter, this)::collect)
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Launched in viewModelScope, so only the cancel in onPause stops it; each resume adds
            // one job.
            jobs.add(
                applicationsProvider.refreshEvents().onEach { apps ->
                    state.update { it.copy(uiItems = apps.map { app -> ApplicationUiItem(app.packageName, app.label) }) }
                }.launchIn(viewModelScope)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing after cancelling keeps the list from growing across resumes.
        viewModel.jobs.forEach { it.cancel() }
        viewModel.jobs.clear()
    }

}
