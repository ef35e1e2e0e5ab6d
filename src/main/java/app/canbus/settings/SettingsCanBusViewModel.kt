package app.canbus.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.auth.AuthScreenNavigator
import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.payment.AvailableResult
import app.payment.LauncherOption
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import app.payment2.InAppPaymentsRepository
import app.payment2.checkPaidFeatureAvailable
import app.prefs.SendTrackInfoToDashboardSetting
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.trace.CanTraceController
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registration.ContinueRegistration
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import settings.items.CheckableUiItem
import settings.items.TwoLineUiItem

/**
 * The CAN bus settings: the switches of [SettingItem] and the vehicle platform row, whose
 * choice picks the decoder table of the CAN service. The rows are built by
 * LoadPlatformRowsAction, the clicks handled by ApplySettingAction and ObservePlatformAction,
 * the platform saved by SavePlatformAction; they reach this model through the members below.
 */
@HiltViewModel
class SettingsCanBusViewModel @Inject internal constructor(
    @ApplicationContext val context: Context,
    val settingsHolder: PagesConfig,
    val preferences: SettingsStore,
    val router: Router,
    val resourceProvider: StringResources,
    val dispatchers: AppDispatchers,
    val canTraceRecordingController: Lazy<CanTraceController>,
    private val inAppPayments: Lazy<InAppPaymentsRepository>,
    private val userDataProvider: Lazy<UserDataAdapter>,
    analyticsManager: Lazy<AnalyticsManager>,
) : ViewModel() {

    /** The rows as LoadPlatformRowsAction last built them; empty until the first build ends. */
    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> get() = itemsState

    /**
     * One buffer slot lets tryEmit succeed while the screen is collecting; with no collector
     * (the screen paused) an event is dropped rather than shown later.
     */
    val eventHolder = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<UiEvent> get() = eventHolder

    init {
        // Once per view model, so a configuration change does not count the screen again.
        analyticsManager.get().logEvent(ContinueRegistration("SettingsCanBus"))
        loadSettings()
    }

    fun loadSettings() {
        viewModelScope.launch(dispatchers.io, block = LoadPlatformRowsAction(this))
    }

    fun onItemClicked(item: Any) {
        when (item) {
            is CheckableUiItem -> viewModelScope.launch(dispatchers.io, block = ApplySettingAction(item, this))
            // -1 is the platform row's id (LoadPlatformRowsAction); other ids have no action.
            is TwoLineUiItem -> if (item.itemId == -1) {
                viewModelScope.launch(dispatchers.io, block = ObservePlatformAction(this))
            }
        }
    }

    /**
     * isChecked is the state before the click. Turning the option off is always allowed; turning
     * it on needs a signed-in user and a bought option, else the sign-in or the purchase screen
     * opens and the stored value stays.
     */
    suspend fun updateTrackInfoSetting(item: CheckableUiItem) {
        if (item.isChecked) {
            SendTrackInfoToDashboardSetting.INSTANCE.saveValue(false, settingsHolder)
            return
        }
        if (userDataProvider.get().readUserData() == null) {
            withContext(dispatchers.main) { AuthScreenNavigator(router).open() }
            return
        }
        when (val availability = inAppPayments.get().checkPaidFeatureAvailable(LauncherOption.SEND_TRACK_TO_DASHBOARD)) {
            is AvailableResult -> SendTrackInfoToDashboardSetting.INSTANCE.saveValue(true, settingsHolder)
            is MessageFailure -> withContext(dispatchers.main) { router.navigateTo(DONATION_SCREEN) }
            is ThrowableFailure -> {
                Logger.w("SettingsCanBusViewModel", "Failed check paid customization availability", availability.cause)
                eventHolder.tryEmit(ShowToast(resourceProvider.formatString(R.string.settings_change_feature_check_failed)))
            }
            else -> Unit
        }
    }

    private companion object {
        /** Where paid options are bought: the donations screen, made by class name. */
        val DONATION_SCREEN = FragmentScreen("donations.DonationFragment") { factory ->
            factory.instantiate(SettingsCanBusViewModel::class.java.classLoader!!, "donations.DonationFragment")
        }
    }
}
