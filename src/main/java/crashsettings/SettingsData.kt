package crashsettings

import org.json.JSONObject

/** Crash-report settings read from the settings JSON (app/classfile/ServiceAdapter.kt:571). */
class SettingsData(val json: JSONObject)
