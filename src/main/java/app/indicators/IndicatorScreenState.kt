package app.indicators

import android.content.res.ColorStateList

/**
 * UI state of the indicators screen.
 */
data class IndicatorScreenState(
    /** Formatted current time string */
    val formattedTime: CharSequence,
    /** Formatted current date string */
    val formattedDate: CharSequence,
    /** Whether to show the date */
    val isShowDate: Boolean,
    /** Outdoor temperature string */
    val outdoorTemperature: String,
    /** Whether seatbelt warning is enabled */
    val isSeatbeltEnabled: Boolean,
    /** Currently selected page index in the pager */
    val selectedPage: Int,
    /** Whether Bluetooth is enabled */
    val isBluetoothEnabled: Boolean = false,
    /** Color tint for Bluetooth icon */
    val bluetoothColorTint: ColorStateList?,
    /** WiFi icon resource ID */
    val wifiIconId: Int,
    /** Cellular signal icon resource ID */
    val cellularIconId: Int,
    /** Whether to show WiFi icon */
    val showWiFiIcon: Boolean,
    /** Whether to show cellular icon */
    val showCellularIcon: Boolean,
    /** Whether to show Bluetooth icon */
    val showBluetoothIcon: Boolean,
    /** WiFi signal strength */
    val wifiSignalStrength: Int = 0,
    /** Whether fuel level is low */
    val isLowFuel: Boolean,
    /** Whether a door is opened */
    val isDoorOpened: Boolean,
    /** Left turn indicator state */
    val isLeftTurnLightEnabled: Boolean,
    /** Right turn indicator state */
    val isRightTurnLightEnabled: Boolean,
    /** Brake pressed state */
    val isPressBrakeEnabled: Boolean,
    /** Daytime running lights state */
    val isDrlEnabled: Boolean,
    /** High beam state */
    val isHighBeamEnabled: Boolean,
    /** Rear fog light state */
    val isRearFogEnabled: Boolean,
    /** Whether to show only the page */
    val isShowOnlyPage: Boolean = false,
    /** Handbrake engaged state */
    val isHandbrakeEnabled: Boolean
)
