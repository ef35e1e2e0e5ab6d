package app.ui2

import app.list.ListItem

/**
 * What the wallpapers screen shows (LoadStateCollector): an error wins over loading, and the rows
 * show only when neither is set.
 */
data class WallpaperState(
    val uiItems: List<ListItem>,
    val isLoading: Boolean,
    val isError: Boolean,
)
