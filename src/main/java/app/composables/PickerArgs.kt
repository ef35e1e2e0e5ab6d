package app.composables

import app.launcher2.AppInfo

/**
 * An open app picker: the settings [key] the chosen app is saved under and the [apps] it offers,
 * in the order of its rows, so the picked row's position finds the app.
 */
data class PickerArgs(val key: String, val apps: List<AppInfo>)
