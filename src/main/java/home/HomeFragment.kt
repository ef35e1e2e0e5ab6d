package home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.custompage.CustomPageRepository
import app.indicators.IndicatorType
import app.indicators.MetricsCatalogState
import app.list.BindingFragment
import app.mainscreen.LoadMainScreenPagesUseCase
import app.pages.CustomIndicatorPage
import app.pages.PageInfo
import app.pages.PresetIndicatorPage
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The launcher's start screen (ScreenSpec.HOME): the pages the user selected in the screen
 * selection, one fragment each, in a horizontal pager. The pages are reloaded on every resume, so
 * a change made in the settings (or a custom page created in the editor) shows on return.
 */
@AndroidEntryPoint(BindingFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    @Inject
    lateinit var loadMainScreenPagesUseCase: dagger.Lazy<LoadMainScreenPagesUseCase>

    @Inject
    lateinit var customPageRepository: dagger.Lazy<CustomPageRepository>

    private val viewModel by viewModels<HomeViewModel> {
        viewModelFactory {
            initializer { HomeViewModel(loadMainScreenPagesUseCase.get(), customPageRepository.get()) }
        }
    }

    fun viewModel(): HomeViewModel = viewModel

    override fun createBinding(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MetricsCatalogState(this)
        binding.homePages.adapter = adapter
        collectWhenState(viewModel.pages, Lifecycle.State.STARTED) { adapter.setPages(it) }
    }

    override fun onResume() {
        super.onResume()
        // A failed read keeps the pages already shown.
        val handler = CoroutineExceptionHandler { _, e -> Logger.e(TAG, "Failed to load home pages", e) }
        viewModel.viewModelScope.launch(handler, block = HomeRefreshJob(viewModel, null))
    }

    override fun onDestroyView() {
        // The adapter holds this fragment's child fragments; the pager must not keep it past the view.
        binding.homePages.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "HomeFragment"

        /**
         * Page → fragment, by class name so that the pages of other parts come in as their
         * fragments compile. A custom page is the custom-page fragment with its page id.
         */
        fun fragmentClassName(page: PageInfo): String = when (page) {
            is CustomIndicatorPage -> "app.flow3.CustomPageFragment"
            is PresetIndicatorPage -> when (page.type) {
                IndicatorType.DRIVING -> "app.veltebex.DrivingFragment"
                IndicatorType.PARKING -> "app.indicator.ParkingSensorsFragment"
                IndicatorType.FUEL_CONSUMPTION -> "app.dashboard2.FuelConsumptionFragment"
                IndicatorType.CLOCK -> "clock2.ClockFragment"
                IndicatorType.MEDIA -> "app.ui.actions.MediaInfoFragment"
                IndicatorType.STATUS -> "status.StatusFragment"
                IndicatorType.WEATHER -> "weather.WeatherFragment"
            }
        }
    }
}
