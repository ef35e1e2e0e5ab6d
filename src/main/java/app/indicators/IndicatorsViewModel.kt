package app.indicators

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.canbus.CanBusStore
import app.concurrency.AppDispatchers
import app.coroutine.BooleanPreferenceItem
import app.custompage.CustomPageRepository
import app.data.ItemRecord
import app.launcher2.NetworkDataSource
import app.launcher2.WifiState
import app.mainscreen.LoadMainScreenPagesUseCase
import app.pages.CustomIndicatorPage
import app.pages.PageInfo
import app.pages.PresetIndicatorPage
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.prefs.BluetoothIconOnIndicatorsSetting
import app.prefs.CellularIconOnIndicatorsSetting
import app.prefs.DateOnIndicatorsSetting
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SwitchScreensByWheelButtonsSetting
import app.prefs.TurnLightIndicatorSetting
import app.prefs.TurnOffDrlWhenHandbrakeOnSetting
import app.prefs.WifiIconOnIndicatorsSetting
import app.refuel.EventChannelHolder
import app.refuel.RefuelSavedEvent
import app.resources.StringResources
import app.settings.PagesConfig
import app.state2.CanEventProvider
import app.time.TimeUpdate
import clock.TimeTicker
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import home.HomeFragment
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.ContinueRegistration
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.CarEvent
import vehicle.display.ChargeStatus
import vehicle.display.DoorStatus
import vehicle.display.Handbrake
import vehicle.display.LightState
import vehicle.display.LowFuel
import vehicle.display.OutdoorTemperature
import vehicle.display.ParkingSensorsValues
import vehicle.display.PressBrake
import vehicle.display.TurnLightData
import vehicle.display.WheelKeys

/**
 * The launcher's start screen: the pages the user selected in a pager, under a bar with the clock,
 * the outdoor temperature, the warning lamps (each one shown only while its setting is on) and the
 * connection icons. While the screen is in front it follows the car: the lamps, the steering-wheel
 * keys (page switching) and the parking sensors, which switch to the parking page and back.
 *
 * Everything that follows the car or the settings runs between [onResume] and [onPause] only, in
 * [jobs]; the settings are read again on each resume, so a change made in the settings shows on
 * return.
 */
@HiltViewModel
class IndicatorsViewModel @Inject constructor(
    val currentTimeProvider: TimeTicker,
    val resourceProvider: StringResources,
    val router: Router,
    val networkDataSource: NetworkDataSource,
    val canBusEventsProvider: CanEventProvider,
    val carLightsHelper: CanBusStore,
    val preferences: PagesConfig,
    val loadMainScreenPagesUseCase: LoadMainScreenPagesUseCase,
    val customPageRepository: dagger.Lazy<CustomPageRepository>,
    refuelSavedEventBus: dagger.Lazy<EventChannelHolder>,
    val dispatchers: AppDispatchers,
    val analyticsManager: dagger.Lazy<AnalyticsTracker>,
) : ViewModel() {

    @JvmField val screenState = MutableStateFlow(
        IndicatorScreenState(
            formattedTime = "--:--",
            formattedDate = "__.__.__",
            isShowDate = false,
            outdoorTemperature = "",
            isSeatbeltEnabled = false,
            selectedPage = 0,
            bluetoothColorTint = null,
            wifiIconId = R.drawable.ic_wifi_disabled,
            cellularIconId = R.drawable.core_ui_ic_cellular_not_available_48dp,
            showWiFiIcon = false,
            showCellularIcon = false,
            showBluetoothIcon = false,
            isLowFuel = false,
            isDoorOpened = false,
            isLeftTurnLightEnabled = false,
            isRightTurnLightEnabled = false,
            isPressBrakeEnabled = false,
            isDrlEnabled = false,
            isHighBeamEnabled = false,
            isRearFogEnabled = false,
            isHandbrakeEnabled = false,
        ),
    )

    @JvmField val pages = MutableStateFlow(emptyList<PageInfo>())

    /**
     * One-off requests to the fragment. trySend never waits: with the buffer full a request is
     * dropped, and with receiveAsFlow each reaches one collector only.
     */
    @JvmField val pageEvents = Channel<HandleContinuation>(Channel.BUFFERED)
    val events: Flow<HandleContinuation> = pageEvents.receiveAsFlow()

    /**
     * The collectors of one resume; [onPause] cancels them all. The settings read on the io
     * dispatcher adds to it while the main thread may be pausing: a copy-on-write list.
     */
    val jobs: MutableList<Job> = java.util.concurrent.CopyOnWriteArrayList()

    /** The page shown before the parking sensors switched to theirs, to go back to. */
    @JvmField var returnPage: PageInfo? = null

    /** Set once the user is on the parking page after an auto-switch; picking another page then drops the return. */
    @JvmField var autoReturnPending = false

    /** Whether the parking page is shown because the sensors switched to it. */
    @JvmField var parkingSensorsShown = false

    /** The wait after the last sensor frame before going back; one at a time. */
    @JvmField var returnJob: Job? = null

    /** The page-view report of the last selected page; a newer selection cancels it. */
    var pageJob: Job? = null

    /** The steering-wheel keys' collector, while their setting is on. */
    var sensorsJob: Job? = null

    /** TurnOffDrlWhenHandbrakeOnSetting: the DRL lamp stays dark while the handbrake is on. */
    var updatePending = false

    /** The handbrake as the car last reported it. */
    var resumePending = false

    /** DrlIndicatorSetting: whether the DRL lamp may show at all. */
    var parkingSensorsActive = false

    /** The DRL as the car last reported it. */
    var sensorsReady = false

    init {
        // Once per view model: the screen is counted once however often its pages change.
        analyticsManager.get().trackEvent(ContinueRegistration("Indicators"))
        @Suppress("UNCHECKED_CAST")
        refuelSavedEventBus.get().eventFlow
            .onEach(RefuelEventHandler(this, null) as suspend (RefuelSavedEvent) -> Unit)
            .launchIn(viewModelScope)
    }

    /** SelectPageCoroutine: the selected pages, and the page the user was on, kept within them. */
    suspend fun loadPages() {
        SelectPageCoroutine(this).invokeSuspend()
    }

    /**
     * The stored screen entries SelectPageCoroutine reads, less those the pager cannot show: custom
     * pages that no longer exist, and pages whose fragment is not in the build yet. They are dropped
     * here rather than in the pager, so the indexes the view model keeps (selection, parking page)
     * are the pager's.
     */
    suspend fun loadShownScreens(): List<ItemRecord> {
        val entries = loadMainScreenPagesUseCase()
        val customPageIds = customPageRepository.get().loadAllPages().mapTo(HashSet()) { it.id }
        return entries.filter { entry ->
            when (val page = PageInfo.of(entry.name)) {
                null -> true
                is CustomIndicatorPage -> page.id in customPageIds && isInBuild(page)
                else -> isInBuild(page)
            }
        }
    }

    private fun isInBuild(page: PageInfo): Boolean =
        try {
            Class.forName(HomeFragment.fragmentClassName(page), false, javaClass.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /** The pager moved to [index] (a swipe, an arrow, a key or an auto-switch). */
    fun selectPage(index: Int) {
        // While a return page is held, reaching the parking page arms the auto-return; leaving it
        // for another page afterwards is the user's choice, and the return is dropped.
        if (returnPage != null) {
            val target = pages.value.getOrNull(index)
            if (target == PresetIndicatorPage(IndicatorType.PARKING)) {
                autoReturnPending = true
            } else if (target != null && autoReturnPending) {
                Logger.d(TAG, "Parking sensors auto-return cancelled: user selected another page")
                returnPage = null
                autoReturnPending = false
            }
        }
        screenState.update { it.copy(selectedPage = index) }
        // SelectedPageSaver: any failure is only logged, the page stays selected, just not remembered.
        viewModelScope.launch(dispatchers.io) { SelectedPageSaver(index, this@IndicatorsViewModel).save() }
        pageJob?.cancel()
        // IndicatorPageEventSender: a page counts as viewed once it stayed 5 s.
        pageJob = viewModelScope.launch { IndicatorPageEventSender(index, this@IndicatorsViewModel).send() }
    }

    /** Wraps to the first page after the last. */
    fun nextPage() {
        val size = pages.value.size
        if (size == 0) return
        val current = screenState.value.selectedPage
        pageEvents.trySend(SelectPageEvent(if (current < size - 1) current + 1 else 0))
    }

    /** Wraps to the last page before the first. */
    fun previousPage() {
        val size = pages.value.size
        if (size == 0) return
        val current = screenState.value.selectedPage
        pageEvents.trySend(SelectPageEvent(if (current > 0) current - 1 else size - 1))
    }

    /** The time ticks, the settings, the car and the connections, until [onPause]. */
    fun onResume() {
        Logger.i(TAG, "onResume()")
        jobs += currentTimeProvider.events
            // PrefsUpdateHandler copies each tick's time and date into screenState.
            .onEach(PrefsUpdateHandler(this, null) as suspend (TimeUpdate) -> Unit)
            .launchIn(viewModelScope)
        currentTimeProvider.publishTime()
        jobs += viewModelScope.launch { ViewModelPreloader(this@IndicatorsViewModel).preload() }
        updateBluetoothState()
        jobs += viewModelScope.launch(dispatchers.io) {
            // A settings read that fails leaves the lamps as they were.
            runCatching { IndicatorStateUpdater(this@IndicatorsViewModel).update() }.onFailure { if (it is CancellationException) throw it; Logger.e(TAG, "Failed to read indicator settings", it) }
            runCatching { observeCanEvents() }.onFailure { if (it is CancellationException) throw it; Logger.e(TAG, "Failed to observe car events", it) }
        }
    }

    fun onPause() {
        Logger.i(TAG, "onPause()")
        jobs.forEach { it.cancel() }
        jobs.clear()
        sensorsJob?.cancel()
        sensorsJob = null
        returnJob?.cancel()
        returnJob = null
    }

    /** The next page, as the wheel-key job of IndicatorStateUpdater names it. */
    fun selectNextPage() = nextPage()

    /**
     * The steps run one after another in this one coroutine (the first commit's order). Each reads
     * its setting, seeds the current value, then starts its own collector; the outdoor temperature
     * follows last.
     */
    suspend fun observeCanEvents() {
        updateSeatbeltState()
        updateHandbrakeState()
        updateParkingState()
        updatePressBrakeState()
        startParkingSensors()
        updateLowFuelState()
        updateDoorState()
        updateLightsState()
        observeOutdoorTemperature()
    }

    internal suspend fun updateSeatbeltState() {
        val setting = SeatbeltIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        if (setting.getBooleanValue()) {
            val onEvent: (ChargeStatus) -> Unit = { event ->
                updateScreenState { (it as IndicatorScreenState).copy(isSeatbeltEnabled = event.isEnabled) }
            }
            // The current value is applied straight away so the indicator is correct before the
            // first change arrives.
            val flow = canBusEventsProvider.getStateFlow(ChargeStatus::class.java)
            val seatbeltStatus = flow.value as ChargeStatus?
            viewModelScope.launch { seatbeltStatus?.let(onEvent) }
            // Tied to the calling coroutine as well, so cancelling it also ends this collector.
            val collectJob = flow.filterNotNull().onEach { onEvent(it as ChargeStatus) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        } else {
            updateScreenState { (it as IndicatorScreenState).copy(isSeatbeltEnabled = false) }
        }
    }

    private suspend fun updateHandbrakeState() {
        val setting = HandbrakeIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        val handbrakeEnabled = setting.getBooleanValue()
        // The handbrake is collected whatever the setting; the setting is applied inside the
        // handler (HandbrakeStateHandler, which also applies the DRL rule), so when it is off every
        // event yields false.
        val onEvent = HandbrakeStateHandler(this, handbrakeEnabled)
        val flow = canBusEventsProvider.getStateFlow(Handbrake::class.java)
        val handbrake = flow.value
        viewModelScope.launch { handbrake?.let(onEvent) }
        val collectJob = flow.filterNotNull().onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
        jobs.add(collectJob)
    }

    internal suspend fun updateParkingState() {
        val drlSetting = (DrlIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem).getBooleanValue()
        val highBeamSetting = (HighBeamIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem).getBooleanValue()
        val fogSetting = (FogIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem).getBooleanValue()
        // The DRL setting is kept in this field, and the DRL lamp is only lit while it is set.
        parkingSensorsActive = drlSetting
        // With all three light settings off, nothing is collected and the three flags are cleared
        // once.
        if (!drlSetting && !highBeamSetting && !fogSetting) {
            updateScreenState { (it as IndicatorScreenState).copy(isDrlEnabled = false, isHighBeamEnabled = false, isRearFogEnabled = false) }
        } else {
            val onEvent = ParkingStateHandler(this, highBeamSetting, fogSetting)
            val flow = canBusEventsProvider.getStateFlow(LightState::class.java)
            val event = flow.value
            viewModelScope.launch { event?.let(onEvent) }
            val collectJob = flow.filterNotNull().onEach { onEvent(it) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        }
    }

    private suspend fun updatePressBrakeState() {
        val setting = PressBrakeIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        if (setting.getBooleanValue()) {
            val onEvent: (PressBrake) -> Unit = { event ->
                updateScreenState { (it as IndicatorScreenState).copy(isPressBrakeEnabled = event.isEnabled) }
            }
            val flow = canBusEventsProvider.getStateFlow(PressBrake::class.java)
            val pressBrake = flow.value as PressBrake?
            viewModelScope.launch { pressBrake?.let(onEvent) }
            val collectJob = flow.filterNotNull().onEach { onEvent(it as PressBrake) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        } else {
            updateScreenState { (it as IndicatorScreenState).copy(isPressBrakeEnabled = false) }
        }
    }

    internal suspend fun updateLowFuelState() {
        val setting = LowFuelIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        if (setting.getBooleanValue()) {
            val onEvent: (LowFuel) -> Unit = { event ->
                updateScreenState { (it as IndicatorScreenState).copy(isLowFuel = event.isEnabled) }
            }
            val flow = canBusEventsProvider.getStateFlow(LowFuel::class.java)
            val lowFuel = flow.value as LowFuel?
            viewModelScope.launch { lowFuel?.let(onEvent) }
            val collectJob = flow.filterNotNull().onEach { onEvent(it as LowFuel) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        } else {
            updateScreenState { (it as IndicatorScreenState).copy(isLowFuel = false) }
        }
    }

    internal suspend fun updateDoorState() {
        val setting = OpenedDoorIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        if (setting.getBooleanValue()) {
            val onEvent: (DoorStatus) -> Unit = { event ->
                updateScreenState { (it as IndicatorScreenState).copy(isDoorOpened = event.isAnyDoorOpen) }
            }
            val flow = canBusEventsProvider.getStateFlow(DoorStatus::class.java)
            val openedDoor = flow.value as DoorStatus?
            viewModelScope.launch { openedDoor?.let(onEvent) }
            val collectJob = flow.filterNotNull().onEach { onEvent(it as DoorStatus) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        } else {
            updateScreenState { (it as IndicatorScreenState).copy(isDoorOpened = false) }
        }
    }

    internal suspend fun updateLightsState() {
        val setting = TurnLightIndicatorSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
        if (setting.getBooleanValue()) {
            // Both arrows are cleared before seeding, so state left from an earlier run never
            // shows.
            updateScreenState { (it as IndicatorScreenState).copy(isLeftTurnLightEnabled = false, isRightTurnLightEnabled = false) }
            val onEvent: (TurnLightData) -> Unit = { event ->
                updateScreenState {
                    (it as IndicatorScreenState).copy(isLeftTurnLightEnabled = event.isLeftEnabled, isRightTurnLightEnabled = event.isRightEnabled)
                }
                // VehicleEventHandler type 3's second write (VehicleEventHandler.kt:48-51, out until its
                // type 1 can come in): the car picture of the other pages draws the turn lights from
                // the lights helper, so both are written.
                carLightsHelper.eventFlow.update {
                    it.copy(leftTurnLightEnabled = event.isLeftEnabled, rightTurnLightEnabled = event.isRightEnabled)
                }
            }
            val flow = canBusEventsProvider.getStateFlow(TurnLightData::class.java)
            val turnLight = flow.value as TurnLightData?
            viewModelScope.launch { turnLight?.let(onEvent) }
            val collectJob = flow.filterNotNull().onEach { onEvent(it as TurnLightData) }.flowOn(Dispatchers.Default).launchIn(viewModelScope + currentCoroutineContext().job)
            jobs.add(collectJob)
        } else {
            updateScreenState { (it as IndicatorScreenState).copy(isLeftTurnLightEnabled = false, isRightTurnLightEnabled = false) }
        }
    }

    /** A reading of -99 marks a missing sensor: the last temperature stays. */
    private suspend fun observeOutdoorTemperature() {
        jobs += stateOf(OutdoorTemperature::class.java)
            .filter { it.value != -99f }
            .onEach { temperature ->
                val text = "${Math.round(temperature.value)} \u00b0C"
                screenState.update { it.copy(outdoorTemperature = text) }
            }
            .launchIn(viewModelScope + currentCoroutineContext().job)
    }

    /**
     * With AutoSwitchToParkingSensorsSetting on, the sensors waking switch to the parking page and
     * remember the page to go back to; their going quiet (no frame for [PARKING_TIMEOUT_MS]) or off
     * goes back.
     */
    suspend fun startParkingSensors() {
        Logger.d(TAG, "Start listen parking sensors")
        val setting = AutoSwitchToParkingSensorsSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem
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
            val sensorsData = sensorsFlow.value as ParkingSensorsValues?
            if (sensorsData != null && isParkingSensorsActive(sensorsData)) {
                parkingSensorsShown = true
                scheduleParkingReturn()
            } else {
                parkingSensorsShown = false
                returnFromParkingSensors("parking sensors inactive after resume")
            }
        }
        val sensorsFlow = canBusEventsProvider.getStateFlow(ParkingSensorsValues::class.java)
        // Only states that differ from what is shown pass, and repeats are collapsed, so each
        // on/off change is handled once (ParkingSensorsStateHandler switches or goes back).
        val sensorsCollect = sensorsFlow.filterNotNull()
            .map { isParkingSensorsActive(it as ParkingSensorsValues) }
            .filter { active -> active != parkingSensorsShown }
            .distinctUntilChanged()
            .onEach(ParkingSensorsStateHandler(this, null) as suspend (Boolean) -> Unit)
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope + currentCoroutineContext().job)
        jobs.add(sensorsCollect)
        // conflate keeps only the newest event when handling is slow. drop(1) skips the first one.
        // Events count only while a return page is remembered; ResumeHandler takes the sensor
        // frames (each one while switched keeps the return away).
        val eventsCollect = canBusEventsProvider.events
            .conflate()
            .drop(1)
            .filter { returnPage != null }
            .filterIsInstance<ParkingSensorsValues>()
            .onEach(ResumeHandler(this, null) as suspend (ParkingSensorsValues) -> Unit)
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope + currentCoroutineContext().job)
        jobs.add(eventsCollect)
    }

    fun scheduleParkingReturn() {
        returnJob?.cancel()
        // ParkingTimeoutCoroutine: PARKING_TIMEOUT_MS without a frame, then back.
        returnJob = viewModelScope.launch { ParkingTimeoutCoroutine(this@IndicatorsViewModel).invokeSuspend() }
    }

    fun returnFromParkingSensors(where: String?) {
        // Cleared before the lookup, so a page that has gone is not retried later.
        val previous = returnPage ?: return
        returnPage = null
        autoReturnPending = false
        val index = pages.value.indexOf(previous)
        if (index == -1) {
            Logger.i(TAG, "Cannot return from parking sensors page: previous page is unavailable")
            return
        }
        Logger.i(TAG, "Returning from parking sensors page ($where)")
        pageEvents.trySend(SelectPageEvent(index))
    }

    /** A level outside 0..4 shows as Wi-Fi switched off. */
    fun onNetworkStateChanged(state: WifiState) {
        val icon = when {
            !state.isEnabled -> R.drawable.ic_wifi_disabled
            state.level == 0 -> R.drawable.ic_wifi_strenght_0
            state.level == 1 -> R.drawable.ic_wifi_strenght_1
            state.level == 2 -> R.drawable.ic_wifi_strenght_2
            state.level == 3 -> R.drawable.ic_wifi_strenght_3
            state.level == 4 -> R.drawable.ic_wifi_full
            else -> R.drawable.ic_wifi_disabled
        }
        screenState.update { it.copy(wifiIconId = icon) }
    }

    /**
     * Blue while Bluetooth is on or turning on, dimmed while off; a device without Bluetooth gets
     * no tint.
     */
    fun updateBluetoothState() {
        val context: Context = currentTimeProvider.context
        val state = runCatching {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.state
        }.onFailure { Logger.e(TAG, "Cannot get bluetooth state", it) }.getOrNull()
        val color = when (state) {
            BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON -> R.color.blue
            BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> R.color.white_25_alpha
            else -> android.R.color.transparent
        }
        val tint = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        screenState.update { it.copy(isBluetoothEnabled = color == R.color.blue, bluetoothColorTint = tint) }
    }

    /** A state step of the car-event handlers (ParkingStateHandler's ScreenStateUpdate and the like). */
    fun updateScreenState(transform: (Any) -> Any) {
        screenState.update { transform(it) as IndicatorScreenState }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : CarEvent> stateOf(eventClass: Class<E>): Flow<E> =
        canBusEventsProvider.getStateFlow(eventClass).filterNotNull().map { it as E }

    companion object {
        private const val TAG = "IndicatorsViewModel"

        /** Without a sensor frame this long after the switch, the sensors count as off. */
        const val PARKING_TIMEOUT_MS = 1500L

        /**
         * The parking sensors report 0x42 in their first value while they are on. Static, as
         * spay/payment/CardFlowMapper.kt:128, :138 call it on the class; this class calls it unqualified.
         */
        @JvmStatic
        fun isParkingSensorsActive(data: ParkingSensorsValues): Boolean =
            data.data.isNotEmpty() && data.data[0] == 0x42
    }
}
