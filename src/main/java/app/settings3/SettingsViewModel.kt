package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.FeatureEvent
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.launcher.CanBusEventFilter
import app.launcher.actions.ActivityIntentSpec
import app.launcher.actions.ScreenSpec
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.list.ListItem
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import app.core.StringUtils
import info.InfoScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import registration.ContinueRegistration
import registration.FailureHandler
import settings.items.CheckableUiItem
import settings.items.LoginItem
import settings.items.TitleUiItem
import ru.cyleno.vaglauncher.R

class SettingsViewModel(
	val resourceProvider: StringResources,
    val router: com.github.terrakok.cicerone.Router,
    val appSettingsHolder: SettingsStore,
    val analyticsManager: AnalyticsTracker,
    val applicationsProvider: ApplicationsProvider,
    deviceInfoProvider: ContextHolder,
    canBusDataProvider: CanEventProvider,
    val userDataProvider: dagger.Lazy<UserDataAdapter>,
    preferences: PagesConfig,
    val vinCodeHelper: CanBusEventFilter,
    val appLauncher: dagger.Lazy<*>
) : ViewModel() {

    val settingsState = MutableStateFlow(
        SettingsRootScreenState(settingsItems = emptyList())
    )
    /**
     * One extra buffer slot lets tryEmit succeed while a collector lags by one event; with no
     * collector the event is dropped.
     */
    val settingsEvents =
        MutableSharedFlow<SettingsRootScreenState.SettingsViewEvent>(extraBufferCapacity = 1)

    /**
     * Each of the three sources rebuilds the whole list; until one of them emits, settingsItems
     * stays empty.
     */
    init {
        // Tracked once, when the view model is created.
        analyticsManager.track(ContinueRegistration("Settings"))

        appSettingsHolder.settingsChannel
            .onEach {
                SettingsItemsLoader(this).load()
            }
            .launchIn(viewModelScope)

        preferences.observe("user_data_item")
            .onEach {
                SettingsItemsLoader(this).load()
            }
            .launchIn(viewModelScope)

        // Null statistics values never trigger a reload.
        canBusDataProvider.statisticsFlow.asSharedFlow().filterNotNull()
            .onEach {
                // flowOn sits after onEach, so reloads from this source run on
                // Dispatchers.Default.
                SettingsItemsLoader(this).load()
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    fun onItemClick(item: ListItem) {
        when (item) {
            is TitleUiItem -> {
                // Title items with itemId 7952 have no click action.
                if (item.itemId != 7952) {
                    // A plain index, so an itemId outside SettingItem.items throws here, unlike
                    // the checkable branch below.
                    when (SettingItem.items[item.itemId]) {
                        SettingItem.SETTINGS -> {
                            router.navigateTo(ActivityIntentSpec("android.settings.SETTINGS", 0))
                        }

                        SettingItem.THEME_SETTINGS -> {
                            analyticsManager.track(ContinueRegistration("SettingsUi"))
                            router.navigateTo(ScreenSpec(16))
                        }

                        SettingItem.SETTINGS_INFO -> {
                            router.navigateTo(InfoScreen(null, 0))
                        }

                        SettingItem.SETTINGS_MINI_FIS -> {
                            analyticsManager.track(ContinueRegistration("SettingsEvveRio"))
                            router.navigateTo(ScreenSpec(11))
                        }

                        SettingItem.SETTINGS_CAN_BUS -> {
                            analyticsManager.track(ContinueRegistration("SettingsCanBus"))
                            router.navigateTo(ScreenSpec(5))
                        }

                        SettingItem.SETTINGS_APPLICATION_WARNINGS -> {
                            analyticsManager.track(ContinueRegistration("SettingsAppWarnings"))
                            router.navigateTo(ScreenSpec(4))
                        }

                        SettingItem.SWITCH_LONG_CLICK -> {
                            viewModelScope.launch {
                                val userData = userDataProvider.get()

                                // Without stored user data the click opens AuthFragment, otherwise
                                // DonationFragment.
                                val user = userData.readUserData()

                                if (user == null) {
                                    router.navigateTo(B5.c_2 { AuthFragment() })
                                } else {
                                    router.navigateTo(B5.c_2 { DonationFragment() })
                                }
                            }
                        }

                        SettingItem.SETTINGS_USB -> {
                            analyticsManager.track(ContinueRegistration("SettingsUsb"))
                            router.navigateTo(ScreenSpec(17))
                        }

                        SettingItem.SETTINGS_CAR_INFO -> {
                            analyticsManager.track(ContinueRegistration("SettingsCarInfo"))
                            router.navigateTo(ScreenSpec(6))
                        }

                        SettingItem.SETTINGS_CONTACTS -> {
                            analyticsManager.track(ContinueRegistration("SettingsContacts"))
                            router.navigateTo(ScreenSpec(7))
                        }

                        SettingItem.REFRESH_APPS -> {
                            viewModelScope.launch(FailureHandler(this)) {
                                // The message is resolved before the refresh and emitted only if
                                // refresh returns without throwing.
                                val appsUpdated =
                                    resourceProvider.formatString(R.string.application_list_realoded)
                                applicationsProvider.refresh()
                                settingsEvents.tryEmit(
                                    SettingsRootScreenState
                                        .SettingsViewEvent
                                        .Message(appsUpdated)
                                )
                            }
                        }

                        SettingItem.REFUEL_STATISTICS -> {
                            analyticsManager.track(ContinueRegistration("RefuelStatistics"))
                            router.navigateTo(ScreenSpec(3))
                        }

                        SettingItem.SETTINGS_LOG_FILES -> {
                            analyticsManager.track(ContinueRegistration("SettingsLogFiles"))
                            router.navigateTo(ScreenSpec(10))
                        }

                        SettingItem.SNIFFER -> {
                            analyticsManager.track(ContinueRegistration("Sniffer"))
                            router.navigateTo(B5.c_2 { DeviceSerializer.SnifferDataFragment() })
                        }

                        // Listed so the when has a case for every SettingItem and no else branch;
                        // a new entry has to be handled here.
                        SettingItem.LAUNCHER, SettingItem.AUTO_START -> Unit
                    }
                }
            }

            is CheckableUiItem -> {
                viewModelScope.launch {
                    // Unknown ids are ignored instead of throwing.
                    val settingItem = SettingItem.items.getOrNull(item.itemId) ?: return@launch

                    // The saved value is the inverse of the state the item currently shows; the
                    // item itself is not changed here.
                    val newCheckState = !item.isChecked

                    appSettingsHolder.savePref(
                        "",
                        newCheckState
                    )

                    val eventName = StringUtils.withPrefix("", "prefs.")
                    analyticsManager.track(FeatureEvent(eventName, newCheckState))
                }
            }

            // Matched by equality with LoginItem rather than by a type check.
            LoginItem -> {
                router.navigateTo(
                    B5.c_2 { AuthFragment() }
                )
            }

            else -> Unit
        }
    }
}
