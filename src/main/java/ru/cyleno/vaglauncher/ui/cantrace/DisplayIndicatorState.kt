package ru.cyleno.vaglauncher.ui.cantrace

import androidx.annotation.StringRes

/**
 * What the CAN trace indicator of the main screen shows for one recorder state: whether it is
 * there at all, its text and spoken description, the blinking dot, and what a tap does.
 */
data class DisplayIndicatorState(
    val visible: Boolean,
    @StringRes val contentDescriptionResId: Int? = null,
    @StringRes val titleResId: Int? = null,
    val animated: Boolean = false,
    val dotVisible: Boolean = false,
    val action: IndicatorAction? = null,
) {
    companion object {
        /** Nothing recorded: the indicator is hidden and does nothing. */
        val DEFAULT = DisplayIndicatorState(visible = false)
    }
}

/** What a tap on the CAN trace indicator does. */
enum class IndicatorAction {
    STOP_RECORDING,
}
