// Gap: the settings value whose key, level and useGradients app/dashboard/DashboardFragment.kt's modes 6, 9
// and 20 pass on (declared in no file), in its plainest working form: only those three members.
package settings.contacts

class SettingsEntry(val key: String?, val level: Int, val useGradients: Boolean)
