package crashsettings

import org.json.JSONObject

/** The parser of settings version 3 (app/classfile/ServiceAdapter.kt:578): the JSON as it came. */
class SettingsJsonParser : SettingsJsonTransform {
    override fun buildFromJson(parser: SettingsJsonParser, json: JSONObject): SettingsData = SettingsData(json)
}
