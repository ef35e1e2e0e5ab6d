/*
 * Holds the mixed rows that the style screen currently lists.
 */
package app.carselection

data class SettingsStyleScreenState(
    val uiItems: List<Any>
)
