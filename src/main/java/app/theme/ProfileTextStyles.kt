package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The profile screens' text styles that account/delete/DeleteAccountDialogContent (first commit) reads off
 * ProfileTextStylesLocal. Declared in no first-commit file; only the styles its readers read are written:
 * title and body there, and textStyle, the style of the telemetry box settings' minus and plus signs
 * (app/events/SettingsComposables kinds 2 and 3).
 */
class ProfileTextStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val textStyle: TextStyle,
)
