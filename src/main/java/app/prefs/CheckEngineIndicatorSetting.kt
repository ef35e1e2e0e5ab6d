package app.prefs

import app.coroutine.BooleanPreferenceItem
import java.io.Serializable

/**
 * Whether the check-engine lamp shows among the indicators, on by default like the other indicator
 * settings beside it. The default is a getter, as the base class reads it while it is built.
 */
object CheckEngineIndicatorSetting : BooleanPreferenceItem() {
    override val defaultValue: Serializable
        get() = true

    override val key: String
        get() = "is_show_check_engine_indicator"
}
