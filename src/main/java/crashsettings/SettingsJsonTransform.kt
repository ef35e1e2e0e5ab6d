package crashsettings

import org.json.JSONObject

/** Turns one version of the settings JSON into settings (app/classfile/ServiceAdapter.kt:577, :593). */
interface SettingsJsonTransform {
    fun buildFromJson(parser: SettingsJsonParser, json: JSONObject): SettingsData
}
