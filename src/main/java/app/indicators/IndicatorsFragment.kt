package app.indicators

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentIndicatorsBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The launcher's start screen (ScreenSpec.HOME): the selected pages in a pager, each page's
 * fragment made by class name as the home pager makes them, under the bar of clock, lamps and
 * connection icons that [IndicatorsViewModel] keeps. The view model follows the car only while
 * this fragment is resumed.
 */
@AndroidEntryPoint(BindingFragment::class)
class IndicatorsFragment : Hilt_IndicatorsFragment<FragmentIndicatorsBinding>(R.layout.fragment_indicators) {

    val viewModel: IndicatorsViewModel by viewModels()

    /** A field, as PageSelectionAction (Java) registers it with the pager. */
    @JvmField
    val pageChangeCallback: Lazy<ViewPager2.OnPageChangeCallback> = lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectPage(position)
            }
        }
    }

    /** Added once, after the first pages and their selection, so that restoring it is no user's choice. */
    @JvmField
    var callbackRegistered = false

    @JvmField
    var pagerAdapter: MetricsCatalogState? = null

    /** The binding under the name PagesUpdateCoroutine reads it by. */
    val pagesList: FragmentIndicatorsBinding get() = binding

    /** The refuel toast's wait before it slides out; a tap or a new toast restarts or drops it. */
    var pendingJob: Job? = null

    override fun createBinding(view: View): FragmentIndicatorsBinding = FragmentIndicatorsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MetricsCatalogState(this)
        pagerAdapter = adapter
        with(binding) {
            pager.adapter = adapter
            pager.offscreenPageLimit = 1
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            prevArrow.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 0))
            nextArrow.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 1))
            bluetoothIcon.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 2))
            wifiIcon.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 3))
            ivSettings.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 4))
            refuelNotification.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 5))
            dateTimeContainer.setOnClickListener(IndicatorClickListener(this@IndicatorsFragment, 6))
        }

        collectWhenState(viewModel.pages, Lifecycle.State.STARTED) { pages ->
            PagesUpdateCoroutine(this@IndicatorsFragment, adapter).invokeSuspend(pages)
        }
        // IndicatorBinder renders each state into the bar (every field on each state).
        @Suppress("UNCHECKED_CAST")
        collectWhenState(
            viewModel.screenState, Lifecycle.State.STARTED,
            IndicatorBinder(this, null) as suspend (IndicatorScreenState) -> Unit,
        )
        // RefuelEventCollector: a page to select, or the refuel toast to slide in.
        @Suppress("UNCHECKED_CAST")
        collectWhenState(
            viewModel.events, Lifecycle.State.STARTED,
            RefuelEventCollector(this, null) as suspend (HandleContinuation) -> Unit,
        )
    }

    /** Slides the refuel toast out to the left and hides it ([ViewClickListener] 0). */
    fun slideOut() {
        val toast = binding.refuelNotification
        slideHorizontally(toast, -binding.root.width.toFloat(), { }) { ViewClickListener(this, 0).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // A failed read keeps the pages already shown.
        val handler = CoroutineExceptionHandler { _, e -> Logger.e(TAG, "Failed to load pages", e) }
        viewLifecycleOwner.lifecycleScope.launch(handler) { viewModel.loadPages() }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        pendingJob?.cancel()
        pendingJob = null
        // The pager must not keep an adapter (and its page fragments) made with this view.
        val pager = binding.pager
        if (callbackRegistered) pager.unregisterOnPageChangeCallback(pageChangeCallback.value)
        callbackRegistered = false
        pager.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "IndicatorsFragment"

        @JvmStatic
        fun slideHorizontally(
            layout: LinearLayout,
            translationValue: Float,
            onStartCallback: (LinearLayout) -> Unit,
            onEndCallback: (LinearLayout) -> Unit,
        ) {
            layout.animate()
                .translationX(translationValue)
                .withStartAction { onStartCallback(layout) }
                .withEndAction { onEndCallback(layout) }
                .setDuration(300L)
                .start()
        }
    }
}
