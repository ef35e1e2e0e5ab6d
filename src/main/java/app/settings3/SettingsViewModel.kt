/*
 * Drives the settings root screen: it holds the row list in settingsState and one-shot messages in
 * settingsEvents, and turns row clicks into navigation, preference writes or an app-list refresh.
 * init keeps the list current through SettingsItemsLoader and also subscribes to CAN statistics.
 * onItemClick branches on the row type. Title rows are mapped back to their SettingItem by id,
 * checkable rows toggle a stored flag, and the login row opens the sign-in fragment.
 */
package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import app.analytics.AnalyticsTracker
import app.analytics.CanBusFeatureChanged as FeatureEvent
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.launcher.CanBusEventFilter
import app.launcher.actions.ScreenSpec
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.list.ListItem
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import app.inject.fragment.InjectedFragment as AuthFragment
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import info.InfoScreen
import javax.inject.Inject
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
import ru.cyleno.vaglauncher.navigation.AppLauncher

@HiltViewModel
class SettingsViewModel @Inject constructor(
	val resourceProvider: StringResources,
    val router: com.github.terrakok.cicerone.Router,
    val appSettingsHolder: SettingsStore,
    val analyticsManager: AnalyticsTracker,
    val applicationsProvider: ApplicationsProvider,
    val deviceInfoProvider: ContextHolder,
    canBusDataProvider: CanEventProvider,
    val userDataProvider: dagger.Lazy<UserDataAdapter>,
    preferences: PagesConfig,
    val vinCodeHelper: CanBusEventFilter,
    val navigationLauncher: dagger.Lazy<AppLauncher>
) : ViewModel() {

    /**
     * Starts empty until the first SettingsItemsLoader.load finishes and writes its list.
     */
    val settingsState = MutableStateFlow(
        SettingsRootScreenState(settingsItems = emptyList())
    )
    /**
     * There is no replay, so a message sent while nothing collects is lost. With
     * extraBufferCapacity 1, one message can wait for a busy collector; a second one sent before
     * the first is taken makes tryEmit return false and is dropped.
     */
    val settingsEvents =
        MutableSharedFlow<SettingsRootScreenState.SettingsViewEvent>(extraBufferCapacity = 1)

    /**
     * The settings store and the user data rebuild the whole list; the CAN frame statistics only
     * rewrite the two-line rows' subtitles.
     */
    init {
        // Reported once per view model instance, at creation, before any flow is started.
        analyticsManager.track(ContinueRegistration("Settings"))

        // Every emission starts a new load, which asks vinCodeHelper again, so a change in the
        // refuel answer shows up on the next store or preference change.
        appSettingsHolder.settingsChannel
            .onEach {
                SettingsItemsLoader(this).load()
            }
            .launchIn(viewModelScope)

        // Only this one preference key triggers a rebuild.
        preferences.observe("user_data_item")
            .onEach {
                SettingsItemsLoader(this).load()
            }
            .launchIn(viewModelScope)

        // Null statistics values never reach the rows. The frame counts go into the two-line
        // rows' subtitles (FpsSubtitleUpdater); flowOn sits after onEach, so that runs on
        // Dispatchers.Default.
        canBusDataProvider.statisticsFlow.asSharedFlow().filterNotNull()
            .onEach(FpsSubtitleUpdater(this))
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // The store's channel keeps no value and the preference source only reports changes, so
        // a screen opened after the start would stay empty: the list is built once here.
        viewModelScope.launch { SettingsItemsLoader(this@SettingsViewModel).load() }
    }

    /**
     * Called with the tapped row; rows of any other type fall to the else branch and do nothing.
     */
    fun onItemClick(item: ListItem) {
        when (item) {
            is TitleUiItem -> {
                // A title row with id 7952 is ignored. Any other id is used directly as an index
                // into SettingItem.items, which throws if the id is out of range, unlike the
                // getOrNull lookup for checkable rows.
                if (item.itemId != 7952) {
                    when (SettingItem.items[item.itemId]) {
                        SettingItem.SETTINGS -> {
                            // Opens the system settings through an activity screen built on the
                            // android.settings.SETTINGS intent action.
                            router.navigateTo(ActivityScreen("android.settings.SETTINGS") { Intent("android.settings.SETTINGS") })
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
                            // Reading the user data suspends, so the choice runs in a coroutine:
                            // no stored user leads to the sign-in fragment, a stored one to the
                            // donations screen.
                            viewModelScope.launch {
                                // dagger.Lazy creates the adapter on the first get, not when the
                                // view model is built.
                                val userData = userDataProvider.get()

                                val user = userData.readUserData()

                                if (user == null) {
                                    router.navigateTo(FragmentScreen { AuthFragment() })
                                } else {
                                    router.navigateTo(DONATION_SCREEN)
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
                            // The message text is resolved before refresh and emitted only after
                            // refresh returns, so a refresh that throws sends no message.
                            viewModelScope.launch(FailureHandler(this)) {
                                val appsUpdated =
                                    resourceProvider.formatString(R.string.application_list_realoded)
                                applicationsProvider.refresh()
                                // The returned flag is not checked, so a message that finds no
                                // room is lost without notice.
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
                            router.navigateTo(SNIFFER_SCREEN)
                        }

                        // These two entries do nothing on a title click.
                        SettingItem.LAUNCHER, SettingItem.AUTO_START -> Unit
                    }
                }
            }

            is CheckableUiItem -> {
                viewModelScope.launch {
                    // An id with no matching entry ends the coroutine without writing anything.
                    val settingItem = SettingItem.items.getOrNull(item.itemId) ?: return@launch

                    // The new value is the opposite of what the row showed; a checked row, for
                    // example, saves false.
                    val newCheckState = !item.isChecked

                    // Stored under the entry's name, the key the analytics event reports too.
                    appSettingsHolder.savePref(
                        settingItem.name,
                        newCheckState
                    )

                    // For an entry named AUTO_START this gives prefs.AUTO_START.
                    val eventName = "prefs." + settingItem.name
                    analyticsManager.track(FeatureEvent(eventName, newCheckState))
                }
            }

            // LoginItem is matched by equality, so only that single object takes this branch.
            LoginItem -> {
                router.navigateTo(
                    FragmentScreen { AuthFragment() }
                )
            }

            else -> Unit
        }
    }

    private companion object {
        /**
         * The screens of other parts that the root opens by class name through the activity's
         * fragment factory (as ScreenSpec does), so they come in as their fragments compile: the
         * signed-in user's donations and the CAN sniffer.
         */
        fun screen(className: String) = FragmentScreen(className) { factory ->
            factory.instantiate(SettingsViewModel::class.java.classLoader!!, className)
        }

        /**
         * Built once with the class name; the fragment itself is created through the factory each
         * time the screen is opened.
         */
        val DONATION_SCREEN = screen("donations.DonationFragment")
        val SNIFFER_SCREEN = screen("sniffer.SnifferDetailFragment")
    }
}
