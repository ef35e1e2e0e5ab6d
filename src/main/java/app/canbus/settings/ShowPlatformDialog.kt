/*
 * Event that asks the screen to open the platform picker with current preselected.
 */
package app.canbus.settings

import app.canbus.platform.VehiclePlatform

data class ShowPlatformDialog(val current: VehiclePlatform) : UiEvent
