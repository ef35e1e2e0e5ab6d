package app.flow6

import app.settings5.SettingsStore
import usb.connection.PagePair
import usb.connection.TargetType

/**
 * Reads and saves the vid and pid stored for a target type.
 */
class PageIdResolver(
    private val appSettingsHolder: SettingsStore
) {

    suspend fun savePageIds(
        targetType: TargetType,
        pageIds: PagePair
    ) {
        // Keys are the target key plus "_vid" or "_pid"; findPageIds must read the same names.
        appSettingsHolder.savePref("${targetType.key}_vid", pageIds.vid)
        appSettingsHolder.savePref("${targetType.key}_pid", pageIds.pid)
    }

    suspend fun findPageIds(targetType: TargetType): PagePair? {
        val vid = appSettingsHolder.readInt(-1, "${targetType.key}_vid")
        val pid = appSettingsHolder.readInt(-1, "${targetType.key}_pid")
        // -1 is the read default, so a missing vid or pid returns null.
        if (vid == -1 || pid == -1) {
            return null
        }
        return PagePair(vid, pid)
    }
}
