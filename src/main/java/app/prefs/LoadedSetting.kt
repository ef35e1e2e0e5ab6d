package app.prefs

/** A boolean setting's value as the settings' static load(prefs) reads it (IndicatorStateUpdater's `.value`). */
class LoadedSetting(val value: Boolean)
