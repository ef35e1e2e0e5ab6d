/*
 * Registers each preference and setting type with BoundaryStore, then starts the theme updater
 * inside the application settings holder's runAfterLoad. Registration is synchronous and finishes
 * before the settings holder is fetched. The theme work is launched on the settings holder's own
 * scope, so invoke returns without waiting for it.
 */
package app.di

import app.boundary.BoundaryStore
import app.media.MediaSourcePreference
import app.navigation.NavigationAppPreference
import app.prefs.BluetoothIconOnIndicatorsSetting
import app.prefs.CellularIconOnIndicatorsSetting
import app.prefs.CheckEngineIndicatorSetting
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.ScreenSettingsMigratedSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SelectedPageIndex
import app.prefs.SendTrackInfoToDashboardSetting
import app.prefs.SwitchScreensByWheelButtonsSetting
import app.prefs.TrafficSignSetting
import app.prefs.TurnLightIndicatorSetting
import app.registry.VehiclePlatformSetting
import app.prefs.WifiIconOnIndicatorsSetting
import pages.access.CheckedAtPreference
import app.settings4.IpAddressPreference
import app.widgets.WidgetsLayoutPreference
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.VagComfortableApp

class AppStartup(
    private val application: VagComfortableApp
) {

    suspend operator fun invoke() {
        // Some entries are passed as their INSTANCE field and others as the object itself; both
        // forms hand BoundaryStore the singleton. The registerParser calls run in the order
        // written, all before the settings holder is touched.
        BoundaryStore.registerParser(SelectedPageIndex)
        BoundaryStore.registerParser(SendTrackInfoToDashboardSetting.INSTANCE)
        BoundaryStore.registerParser(TrafficSignSetting.INSTANCE)
        BoundaryStore.registerParser(ScreenSettingsMigratedSetting.INSTANCE)
        BoundaryStore.registerParser(CellularIconOnIndicatorsSetting.INSTANCE)
        BoundaryStore.registerParser(BluetoothIconOnIndicatorsSetting.INSTANCE)
        BoundaryStore.registerParser(WifiIconOnIndicatorsSetting.INSTANCE)
        BoundaryStore.registerParser(SwitchScreensByWheelButtonsSetting.INSTANCE)
        BoundaryStore.registerParser(DrlIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(FogIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(HighBeamIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(LowFuelIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(OpenedDoorIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(SeatbeltIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(PressBrakeIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(TurnLightIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(HandbrakeIndicatorSetting.INSTANCE)
        BoundaryStore.registerParser(VehiclePlatformSetting)
        BoundaryStore.registerParser(CheckEngineIndicatorSetting)
        BoundaryStore.registerParser(MediaSourcePreference)
        BoundaryStore.registerParser(NavigationAppPreference)
        BoundaryStore.registerParser(IpAddressPreference)
        BoundaryStore.registerParser(CheckedAtPreference)
        BoundaryStore.registerParser(WidgetsLayoutPreference)

        // The holder is a SettingsStore for ThemeSettingsUpdater and also a CoroutineScope, since
        // the launch below uses it as the scope.
        val settings = application.applicationSettingsHolder.get()
        val themeUpdater = ThemeSettingsUpdater(settings, application)
        // The updater runs only through runAfterLoad inside this launched coroutine. An exception
        // it throws goes to the settings scope, not to the caller of invoke, and cancelling that
        // scope first means the theme is never applied.
        settings.launch { settings.runAfterLoad { themeUpdater() } }
    }
}
