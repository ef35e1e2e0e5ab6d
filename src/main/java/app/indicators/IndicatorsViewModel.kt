package app.indicators

import android.bluetooth.BluetoothManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.canbus.CanBusStore
import app.concurrency.AppDispatchers
import app.dashboard.ScreenSettingsRepository
import app.launcher2.NetworkDataSource
import ru.cyleno.vaglauncher.navigation.AppLauncher
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.TurnLightIndicatorSetting
import app.refuel.RefuelSavedEventBus
import app.resources.StringResources
import app.settings.PagesConfig
import app.span.DrivingCarFragment
import app.span.IndicatorPage
import app.state2.CanEventProvider
import clock.TimeTicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import registration.ConnectingState
import registration.RegistrationReducer
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.DoorStatus
import vehicle.display.Handbrake
import vehicle.display.LightState
import vehicle.display.LowFuel
import vehicle.display.ParkingSensorsValues
import vehicle.display.PressBrake
import vehicle.display.SeatbeltStatus
import vehicle.display.TurnLightData

class IndicatorsViewModel(
    private val currentTimeProvider: TimeTicker,
    private val resourceProvider: StringResources,
    private val bluetoothManager: BluetoothManager,
    private val router: com.github.terrakok.cicerone.Router,
    private val networkDataSource: NetworkDataSource,
    private val appLauncher: AppLauncher,
    private val canBusEventsProvider: CanEventProvider,
    private val carLightsHelper: CanBusStore,
    private val preferences: PagesConfig,
    private val loadMainScreenPagesUseCase: ScreenSettingsRepository,
    refuelSavedEventBus: dagger.Lazy<RefuelSavedEventBus>,
    private val dispatchers: AppDispatchers,
    private val analyticsManager: dagger.Lazy<AnalyticsTracker>,
) : ViewModel() {

    val screenState = MutableStateFlow(
        IndicatorScreenState(
            timeText = "--:--",
            dateText = "__.__.__",
            isWifiEnabled = true,
            "",
            false,
            0,
            null,
            R.drawable.ic_wifi_disabled,
            R.drawable.core_ui_ic_cellular_not_available_48dp,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
        ),
    )

    val pages = MutableStateFlow(emptyList<DrivingCarFragment>())

    /**
     * Callers use trySend, so once the buffer is full a page event is dropped rather than waiting.
     * With receiveAsFlow each event reaches only one collector.
     */
    private val pageEvents =
        Channel<SelectPageEvent>(Channel.BUFFERED, BufferOverflow.SUSPEND)
    val pageFlow: Flow<SelectPageEvent> = pageEvents.receiveAsFlow()
    private var autoReturnPending = false
    private var returnPage: DrivingCarFragment? = null
    private var returnJob: Job? = null
    /**
     * Holds every collector started from observeCanEvents; each call to that method adds more jobs
     * here.
     */
    private val collectJobs = mutableListOf<Job>()
    private var parkingSensorsShown = false
    private var sensorsReady = false
    private var sensorsJob: Job? = null
    private var pageJob: Job? = null
    private var updatePending = false
    private var resumePending = false
    private var parkingSensorsActive = false

    init {
        // Runs once per ViewModel instance, so the screen is counted once however often pages
        // change.
        analyticsManager.get().trackEvent(RegistrationReducer("Indicators", 2))
        // Collected in viewModelScope, so collection stops when the ViewModel is cleared.
        refuelSavedEventBus.get().eventFlow
            .onEach { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    private suspend fun updateSeatbeltState() {
        val setting = SeatbeltIndicatorSetting.readValue(preferences)
        if (setting.getBooleanValue()) {
            val onEvent: (SeatbeltStatus) -> Unit = { event ->
                updateScreenState { copy(seatBeltChecked = event.isActive) }
            }
            // The current value is applied straight away so the indicator is correct before the
            // first change arrives.
            val flow = canBusEventsProvider.getStateFlow(SeatbeltStatus::class.java)
            val seatbeltStatus = flow.value
            viewModelScope.launch { onEvent(seatbeltStatus) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        } else {
            updateScreenState { copy(seatBeltChecked = false) }
        }
    }

    private suspend fun updateHandbrakeState() {
        val setting = HandbrakeIndicatorSetting.readValue(preferences)
        val handbrakeEnabled = setting.getBooleanValue()
        // The handbrake is collected whatever the setting; the setting is applied inside the
        // handler, so when it is off every event yields false.
        val onEvent: (Handbrake) -> Unit = { event ->
            updateScreenState { copy(handbrakeActive = handbrakeEnabled && event.isActive) }
        }
        val flow = canBusEventsProvider.getStateFlow(Handbrake::class.java)
        val handbrake = flow.value
        viewModelScope.launch { onEvent(handbrake) }
        val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
        collectJobs.add(collectJob)
    }

    private suspend fun updateParkingState() {
        val drlSetting = DrlIndicatorSetting.readValue(preferences).getBooleanValue()
        val highBeamSetting = HighBeamIndicatorSetting.readValue(preferences).getBooleanValue()
        val fogSetting = FogIndicatorSetting.readValue(preferences).getBooleanValue()
        // The DRL setting is kept in this field, and drlEnabled is only true while it is set.
        parkingSensorsActive = drlSetting
        // With all three light settings off, nothing is collected and the three flags are cleared
        // once.
        if (!drlSetting && !highBeamSetting && !fogSetting) {
            updateScreenState { copy(drlEnabled = false, highBeamEnabled = false, fogEnabled = false) }
        } else {
            val onEvent: (LightState) -> Unit = { event ->
                updateScreenState {
                    copy(
                        drlEnabled = parkingSensorsActive && event.drl,
                        highBeamEnabled = highBeamSetting && event.highBeam,
                        fogEnabled = fogSetting && event.fog,
                    )
                }
            }
            val flow = canBusEventsProvider.getStateFlow(LightState::class.java)
            val event = flow.value
            viewModelScope.launch { onEvent(event) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        }
    }

    private suspend fun updatePressBrakeState() {
        val setting = PressBrakeIndicatorSetting.readValue(preferences)
        if (setting.getBooleanValue()) {
            val onEvent: (PressBrake) -> Unit = { event ->
                updateScreenState { copy(pressBrakeVisible = event.isActive) }
            }
            val flow = canBusEventsProvider.getStateFlow(PressBrake::class.java)
            val pressBrake = flow.value
            viewModelScope.launch { onEvent(pressBrake) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        } else {
            updateScreenState { copy(pressBrakeVisible = false) }
        }
    }

    private suspend fun startParkingSensors() {
        Logger.d("IndicatorsViewModel", "Start listen parking sensors")
        val setting = AutoSwitchToParkingSensorsSetting.readValue(preferences)
        // When auto-switching is off, all return state is reset and any pending return is
        // cancelled, so no earlier switch can still navigate.
        if (!setting.getBooleanValue()) {
            parkingSensorsShown = false
            returnPage = null
            autoReturnPending = false
            returnJob?.cancel()
            returnJob = null
            return
        }
        // A remembered return page means the parking page was shown before. If the sensors are
        // still active, the return is rescheduled; otherwise the user goes back at once.
        val currentPage = returnPage
        if (currentPage != null) {
            val sensorsFlow = canBusEventsProvider.getStateFlow(ParkingSensorsValues::class.java)
            val sensorsData = sensorsFlow.value
            if (isParkingSensorsActive(sensorsData)) {
                parkingSensorsShown = true
                scheduleParkingReturn()
            } else {
                parkingSensorsShown = false
                returnFromParkingSensors("parking sensors inactive after resume")
            }
        }
        val sensorsFlow = canBusEventsProvider.getStateFlow(ParkingSensorsValues::class.java)
        // Only states that differ from what is shown pass, and repeats are collapsed, so each
        // on/off change is handled once.
        val sensorsCollect = sensorsFlow
            .map { isParkingSensorsActive(it) }
            .filter { active -> active != parkingSensorsShown }
            .distinctUntilChanged()
            .onEach { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
        collectJobs.add(sensorsCollect)
        // conflate keeps only the newest event when handling is slow. drop(1) skips the first one.
        // Events count only while a return page is remembered.
        val eventsCollect = canBusEventsProvider.events
            .asSharedFlow()
            .conflate()
            .drop(1)
            .filter { returnPage != null }
            .onEach { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
        collectJobs.add(eventsCollect)
    }

    private suspend fun updateLowFuelState() {
        val setting = LowFuelIndicatorSetting.readValue(preferences)
        if (setting.getBooleanValue()) {
            val onEvent: (LowFuel) -> Unit = { event ->
                updateScreenState { copy(lowFuelVisible = event.isActive) }
            }
            val flow = canBusEventsProvider.getStateFlow(LowFuel::class.java)
            val lowFuel = flow.value
            viewModelScope.launch { onEvent(lowFuel) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        } else {
            updateScreenState { copy(lowFuelVisible = false) }
        }
    }

    private suspend fun updateDoorState() {
        val setting = OpenedDoorIndicatorSetting.readValue(preferences)
        if (setting.getBooleanValue()) {
            val onEvent: (DoorStatus) -> Unit = { event ->
                updateScreenState { copy(hasOpenDoor = event.isActive) }
            }
            val flow = canBusEventsProvider.getStateFlow(DoorStatus::class.java)
            val openedDoor = flow.value
            viewModelScope.launch { onEvent(openedDoor) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        } else {
            updateScreenState { copy(hasOpenDoor = false) }
        }
    }

    private suspend fun updateLightsState() {
        val setting = TurnLightIndicatorSetting.readValue(preferences)
        if (setting.getBooleanValue()) {
            // Both arrows are cleared before seeding, so state left from an earlier run never
            // shows.
            updateScreenState { copy(leftTurnActive = false, rightTurnActive = false) }
            val onEvent: (TurnLightData) -> Unit = { event ->
                updateScreenState { copy(leftTurnActive = event.left, rightTurnActive = event.right) }
            }
            val flow = canBusEventsProvider.getStateFlow(TurnLightData::class.java)
            val turnLight = flow.value
            viewModelScope.launch { onEvent(turnLight) }
            val collectJob = flow.onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
            collectJobs.add(collectJob)
        } else {
            updateScreenState { copy(leftTurnActive = false, rightTurnActive = false) }
        }
    }

    // Parking sensors report 0x42 in the first value while they are active
    private fun isParkingSensorsActive(data: ParkingSensorsValues): Boolean =
        data.data.isNotEmpty() && data.data[0] == 0x42

    fun nextPage() {
        val size = pages.value.size
        // With no pages there is nothing to move to, and size - 1 would be -1.
        if (size == 0) return
        val current = screenState.value.tankList
        // Wraps to the first page: with 3 pages, index 2 moves to 0.
        val next = if (current < size - 1) current + 1 else 0
        selectPage(next)
        pageEvents.trySend(SelectPageEvent(next))
    }

    fun selectPage(index: Int) {
        // While a return page is remembered, picking the parking page arms the auto-return.
        // Picking any other page after that drops the return target, so the user's choice is not
        // overridden.
        if (returnPage != null) {
            val target = pages.value.getOrNull(index)
            // An index out of range leaves the return state as it is, but tankList is still set to
            // it.
            if (target != null) {
                if (target == IndicatorPage(IndicatorType.PARKING)) {
                    autoReturnPending = true
                } else if (autoReturnPending) {
                    Logger.d("IndicatorsViewModel", "Parking sensors auto-return cancelled: user selected another page")
                    returnPage = null
                    autoReturnPending = false
                }
            }
        }
        updateScreenState { copy(tankList = index) }
        viewModelScope.launch(dispatchers.io) { }
        // Only the latest selection keeps its job; the one before is cancelled.
        pageJob?.cancel()
        pageJob = viewModelScope.launch { }
    }

    fun previousPage() {
        val size = pages.value.size
        if (size == 0) return
        val current = screenState.value.tankList
        // Wraps to the last page: with 3 pages, index 0 moves to 2.
        val next = if (current > 0) current - 1 else size - 1
        selectPage(next)
        pageEvents.trySend(SelectPageEvent(next))
    }

    fun returnFromParkingSensors(where: String?) {
        // Return state is cleared before the lookup, so a page that has gone is not retried later.
        val previous = returnPage ?: return
        returnPage = null
        autoReturnPending = false
        val index = pages.value.indexOf(previous)
        // indexOf gives -1 when the remembered page is no longer in the list.
        if (index == -1) {
            Logger.i("IndicatorsViewModel", "Cannot return from parking sensors page: previous page is unavailable")
            return
        }
        Logger.i("IndicatorsViewModel", "Returning from parking sensors page ($where)")
        pageEvents.trySend(SelectPageEvent(index))
    }

    fun scheduleParkingReturn() {
        // Cancelling first keeps at most one scheduled return alive.
        returnJob?.cancel()
        returnJob = viewModelScope.launch(dispatchers.io) { }
    }

    fun observeCanEvents() {
        // The steps run one after another in a single coroutine. Each reads its setting, seeds the
        // current value, then starts its own collector.
        viewModelScope.launch(dispatchers.io + ConnectingState(this)) {
            updateSeatbeltState()
            updateHandbrakeState()
            updateParkingState()
            updatePressBrakeState()
            startParkingSensors()
            updateLowFuelState()
            updateDoorState()
            updateLightsState()
        }
    }

    /**
     * Each change copies the current state, so fields not named in the transform keep their
     * values.
     */
    inline fun updateScreenState(transform: IndicatorScreenState.() -> IndicatorScreenState) {
        screenState.value = screenState.value.transform()
    }
}
