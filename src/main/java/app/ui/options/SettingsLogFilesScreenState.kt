/*
 * Screen state that is replaced whole through copy on each change.
 */
package app.ui.options

import app.list.ListItem

data class SettingsLogFilesScreenState(
    val items: List<ListItem>,
    val isLoading: Boolean,
    val checkedSectionButtonId: Int,
)
