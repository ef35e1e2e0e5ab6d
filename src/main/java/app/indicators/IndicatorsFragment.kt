package app.indicators

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentIndicatorsBinding
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.canbus.events.IndicatorsCanEvent
import ru.cyleno.vaglauncher.core.logger.Logger

@AndroidEntryPoint
internal class IndicatorsFragment : BindingFragment<FragmentIndicatorsBinding>(R.layout.fragment_indicators) {

    private val viewModel by viewModels<IndicatorsViewModel>()
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        }
    }

    private var callbackRegistered = false
    private var pagerAdapter: MetricsCatalogState? = null
    private var pendingJob: Job? = null

    override fun createBinding(view: View): FragmentIndicatorsBinding {
        return FragmentIndicatorsBinding.bind(view)
    }

    fun hideRefuelNotification() {
        slideView(
            layout = binding.refuelNotification,
            translationValue = -binding.root.width.toFloat(),
            onStartCallback = { },
            onEndCallback = { viewModel.onRefuelNotificationHidden() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MetricsCatalogState(this)
        pagerAdapter = adapter
        with(binding) {
            indicatorsPages.adapter = adapter
            indicatorsPages.setOffscreenPageLimit(1)
            indicatorsPages.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            prevArrow.setOnClickListener { indicatorsPages.currentItem = indicatorsPages.currentItem - 1 }
            nextArrow.setOnClickListener { indicatorsPages.currentItem = indicatorsPages.currentItem + 1 }
            ivBluetoothState.setOnClickListener { viewModel.onBluetoothButtonClick() }
            ivWifiState.setOnClickListener { viewModel.onWifiButtonClick() }
            ivSettings.setOnClickListener { viewModel.onSettingsButtonClick() }
            refuelNotification.setOnClickListener { hideRefuelNotification() }
            dateTimeContainer.setOnClickListener { viewModel.onDateTimeClick() }
        }

        viewModel.onViewReady()

        collectWhenResumed(viewModel.pages.asStateFlow()) { pages ->
            adapter.setPages(pages)
            // Registered only after the first pages arrive, and only once. The pages flow emits
            // again on every resume, and the flag stops the same callback being added twice.
            if (!callbackRegistered) {
                binding.indicatorsPages.registerOnPageChangeCallback(pageChangeCallback)
                callbackRegistered = true
            }
        }

        collectWhenResumed(viewModel.screenState.asStateFlow()) { state ->
            with(binding) {
                currentTime.text = state.time
                currentDate.text = state.date
                ivBluetoothState.imageTintList = state.bluetoothTint
            }
        }

        // Events are collected from STARTED, while the other collectors wait for RESUMED.
        collectWhenState(viewModel.events, Lifecycle.State.STARTED) { event ->
            if (event is IndicatorsViewModel.Event.HideRefuelNotification) {
                hideRefuelNotification()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        Logger.i("IndicatorsViewModel", "onResume()")

        val screenState = model.screenState
        // Both turn lights are forced off on each resume, so a state from before the pause is not
        // shown until the next CAN event.
        screenState.value = screenState.value.copy(leftTurnLightOn = false, rightTurnLightOn = false)
        // Any exception from loadIndicatorSettings is dropped by the empty handler, so settings
        // simply stay unloaded.
        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            model.loadIndicatorSettings()
        }

        // Keeps the clock in sync with the system minute ticks
        val timeTicker = model.timeTicker
        timeTicker.refresh()
        // The flag keeps one registration at a time. onPause checks it before unregistering,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        if (!timeTicker.isRegistered) {
            val filter = IntentFilter("android.intent.action.TIME_TICK")
            timeTicker.context.registerReceiver(timeTicker.receiver, filter)
            timeTicker.isRegistered = true
        }
        // Every job added here must be cancelled in onPause. Otherwise each resume would add
        // another collector running beside the old ones.
        val jobs = model.jobs
        jobs.add(
            timeTicker.tickEvents.asSharedFlow()
                .onEach { model.updateDateTime() }
                .launchIn(model.viewModelScope)
        )
        model.viewModelScope.launch { model.observeConnectivity() }

        // Delivers the current CAN event and every later change of it
        val eventHandler: (IndicatorsCanEvent?) -> Unit = { model.onIndicatorsEvent(it) }
        val scope = model.viewModelScope
        val eventFlow = model.canEventsRepository.eventFlow(IndicatorsCanEvent::class.java)
        // The value is read here, during onResume, and handed to the handler in its own coroutine,
        // apart from the collected flow.
        val currentEvent = eventFlow.value
        scope.launch { eventHandler(currentEvent) }
        jobs.add(
            eventFlow.onEach { eventHandler(it) }
                .flowOn(Dispatchers.Default)
                .launchIn(scope)
        )

        runCatching {
            // A null adapter gives a null state, which takes the else branch and a transparent
            // tint.
            val state = model.bluetoothManager.adapter?.state
            val context = model.resourceProvider.context
            val tint = when (state) {
                BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON ->
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue))
                BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF ->
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_25_alpha))
                else ->
                    ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent))
            }
            screenState.value = screenState.value.copy(bluetoothTint = tint)
        }.onFailure {
            Logger.e("IndicatorsViewModel", "Cannot get bluetooth state", it)
        }

        model.stateObserver.callback = { model.onStateChanged() }
        jobs.add(model.viewModelScope.launch { model.observeIndicators() })

        val poller = model.poller
        poller.prepare()
        val timer = Timer(false)
        // Polls first at once, then every 1000 ms on the timer's own thread, not the main thread.
        // Timer(false) is a non-daemon thread, so onPause must cancel it.
        timer.schedule(0L, 1000L) { poller.poll() }
        poller.timer = timer
    }

    override fun onPause() {
        super.onPause()
        val model = viewModel
        Logger.i("IndicatorsViewModel", "onPause()")

        val timeTicker = model.timeTicker
        if (timeTicker.isRegistered) {
            timeTicker.context.unregisterReceiver(timeTicker.receiver)
            timeTicker.isRegistered = false
        }
        model.monitorJob?.cancel()
        model.monitorJob = null
        val jobs = model.jobs
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
        model.refreshJob?.cancel()
        model.refreshJob = null
        model.stateObserver.callback = null

        val poller = model.poller
        poller.timer?.cancel()
        poller.timer = null
    }

    override fun onDestroyView() {
        pendingJob?.cancel()
        pendingJob = null

        // The callback is unregistered before the adapter is detached. Clearing the adapter keeps
        // the pager from holding an adapter built with this fragment after its view is gone.
        val pager = binding.indicatorsPages
        if (callbackRegistered) {
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        pager.adapter = null
        callbackRegistered = false

        pagerAdapter = null
        super.onDestroyView()
    }

    private companion object {

        fun slideView(
            layout: LinearLayout,
            translationValue: Float,
            onStartCallback: (LinearLayout) -> Unit,
            onEndCallback: (LinearLayout) -> Unit
        ) {
            layout.animate()
                .translationX(translationValue)
                .withStartAction { onStartCallback.invoke(layout) }
                .withEndAction { onEndCallback.invoke(layout) }
                .setDuration(300L)
                .start()
        }
    }
}
