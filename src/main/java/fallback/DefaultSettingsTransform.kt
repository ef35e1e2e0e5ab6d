package fallback

import crashsettings.SettingsData
import crashsettings.SettingsJsonParser
import crashsettings.SettingsJsonTransform
import org.json.JSONObject

/** The fallback for an unknown settings version (app/classfile/ServiceAdapter.kt:586): default settings, the JSON ignored. */
class DefaultSettingsTransform(val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(parser: SettingsJsonParser, json: JSONObject): SettingsData = SettingsData(JSONObject())
}
