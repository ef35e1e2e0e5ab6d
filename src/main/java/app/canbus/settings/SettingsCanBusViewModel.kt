package app.canbus.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.analytics.events.AnalyticsEvent
import app.auth.AuthScreenNavigator
import app.auth.user.UserDataProvider
import app.canbus.trace.CanTraceRecordingController
import app.canbus.trace.CanTraceRecordingState
import app.concurrency.AppDispatchers
import app.events.InitialValueObservable
import app.list.ListItem
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.payment2.InAppPaymentsRepository
import app.payment.LauncherOption
import app.payments.options.LauncherOptionAvailability
import app.prefs.SettingKeys
import app.resources.StringResources
import app.screens.ScreenCreator
import app.settings.PagesConfig
import app.settings5.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import settings.items.CheckableUiItem
import settings.items.TwoLineUiItem
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

@HiltViewModel
class SettingsCanBusViewModel @Inject constructor(
	private val applicationSettingsHolder: SettingsStore,
	private val router: Router,
	private val resourceProvider: StringResources,
	private val preferences: PagesConfig,
	private val coroutineDispatchers: AppDispatchers,
	private val canTraceRecordingController: Provider<CanTraceRecordingController>,
	private val inAppPayments: Provider<InAppPaymentsRepository>,
	private val authScreenNavigator: Provider<AuthScreenNavigator>,
	private val userDataProvider: Provider<UserDataProvider>,
	analyticsManager: Provider<AnalyticsManager>,
) : ViewModel() {

	private val eventHolder: InitialValueObservable<SettingsCanBusEvent> =
		InitialValueObservable(8)

	private val scope: MutableStateFlow<List<ListItem>> = MutableStateFlow(emptyList())

	val stateHolder: StateFlow<List<ListItem>> = scope.asStateFlow()
	/**
	 * receiveAsFlow hands each event to a single collector, so a toast is shown once rather than
	 * replayed.
	 */
	val state: Flow<SettingsCanBusEvent> = eventHolder.target.receiveAsFlow()

	init {
		// Runs once per ViewModel instance, so a configuration change does not log the screen
		// again.
		analyticsManager.get().logEvent(AnalyticsEvent.ScreenOpenEvent("SettingsCanBus"))
		loadSettings()
	}

	fun loadSettings() {
		// stateHolder holds an empty list until this first build finishes on the io dispatcher.
		viewModelScope.launch(coroutineDispatchers.io) {
			emit()
		}
	}

	private suspend fun emit() {
		scope.value = buildUiItems()
	}

	suspend fun applySettings(item: CheckableUiItem) {
		when (item.itemId) {
			R.id.itemSendTraceToDashboard   -> {
				checkPaidCustomization(item)
			}
		}
		// Rebuilding from stored values makes the checkbox match what was saved. If nothing was
		// saved (auth screen, not available, failure), the item shows unchecked again.
		emit()
	}

	suspend fun checkPaidCustomization(item: CheckableUiItem) {
		// isChecked is the state before the click. Turning the option off is always allowed, while
		// turning it on needs user data and an available paid option.
		if (item.isChecked) {
			SettingKeys.sendTrackInfoToDashboard.saveValue(false, preferences)
			return
		}
		val data = userDataProvider.get().readUserData()
		// With no user data, the auth screen opens and the stored setting stays unchanged.
		if (data == null) {
			authScreenNavigator.get().open()
			return
		}
		val availabilityResult = inAppPayments.get().isAvailable(LauncherOption.SEND_TRACK_TO_DASHBOARD)
		when (availabilityResult) {
			is LauncherOptionAvailability.Available -> {
				SettingKeys.sendTrackInfoToDashboard.saveValue(true, preferences)
			}

			is LauncherOptionAvailability.NotAvailable -> {
				authScreenNavigator.get().router.navigateTo(FragmentScreen(ScreenCreator(6)))
			}

			is LauncherOptionAvailability.Failure -> {
				Logger.w("SettingsCanBusViewModel", "Failed check paid customization availability", availabilityResult.cause)
				val message = resourceProvider.formatString(R.string.settings_change_feature_check_failed)
				eventHolder.deliverValue(SettingsCanBusEvent.ShowToast(message))
			}
		}
	}

	fun onItemClicked(item: ListItem) {
		when (item) {
			is CheckableUiItem -> {
				viewModelScope.launch(coroutineDispatchers.io) {
					applySettings(item)
				}
			}

			is TwoLineUiItem   -> {
				// -1 is the itemId given to the Live Trace item in buildUiItems. Other
				// TwoLineUiItem ids are ignored.
				when (item.itemId) {
					-1 -> {
						viewModelScope.launch(coroutineDispatchers.io) {
							handleLiveTraceClick()
						}
					}
				}
			}
		}
	}

	private suspend fun handleLiveTraceClick() {
		val controller = canTraceRecordingController.get()
		val isEnabled = controller.state.value.isEnabled
		// Turning off updates the controller state before saving the flag. Turning on only saves
		// the flag and leaves the controller state as it is.
		if (isEnabled) {
			controller.updateState(CanTraceRecordingState(isEnabled = false))
			SettingKeys.useCanTraceRecording.saveValue(false, preferences)
		} else {
			SettingKeys.useCanTraceRecording.saveValue(true, preferences)
		}
		emit()
	}

	private suspend fun buildUiItems(): List<ListItem> {
		val sendTrace = SettingKeys.sendTrackInfoToDashboard.getValue(preferences)
		val workSeparately = applicationSettingsHolder.getValue(SettingKeys.workSeparately)

		return buildList {
			// This item's visibility follows the controller's current state, so it is listed only
			// while recording is enabled.
			add(
				TwoLineUiItem(
					itemId = -1,
					title = "Live Trace",
					description = "Трансляция параметров CAN на сервер ExampleCloud",
					isVisible = canTraceRecordingController.get().state.value.isEnabled,
				)
			)

			add(
				CheckableUiItem(
					itemId = R.id.itemWorkSeparately,
					title = resourceProvider.formatString(R.string.settings_work_separately_title),
					description = resourceProvider.formatString(R.string.settings_work_separately_description),
					isChecked = workSeparately
				)
			)

			add(
				CheckableUiItem(
					itemId = R.id.itemSendTraceToDashboard,
					title = resourceProvider.formatString(R.string.settings_send_trace_to_dashboard_title),
					description = resourceProvider.formatString(R.string.settings_send_trace_to_dashboard_description),
					isChecked = sendTrace
				)
			)
		}
	}
}
