/*
 * Screen state holding only the current list rows.
 */
package settings.ui

data class SettingsUiScreenState(val uiItems: List<Any>)
