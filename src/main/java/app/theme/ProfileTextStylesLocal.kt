package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition local account/delete/DeleteAccountDialogContent (first commit) reads the profile text
 * styles from. Declared in no first-commit file; no file provides it, so a read outside a provider fails.
 */
object ProfileTextStylesLocal {
    @JvmField
    val local: ProvidableCompositionLocal<ProfileTextStyles> =
        staticCompositionLocalOf { error("ProfileTextStyles not provided") }
}
