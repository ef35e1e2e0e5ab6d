package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The profile screens' text styles that account/delete/DeleteAccountDialogContent (first commit) reads off
 * ProfileTextStylesLocal. Declared in no first-commit file; only the two styles it reads are written.
 */
class ProfileTextStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
)
