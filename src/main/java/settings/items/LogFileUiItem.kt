/*
 * Describes one log file row in a settings list, identified by its filename and compared on
 * filename and title.
 */
package settings.items

import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import app.listener.HashCombiner
import ru.cyleno.vaglauncher.R

class LogFileUiItem(val filename: String, val title: String) : ListItem {
    /**
     * Two rows for the same filename share an id even when their titles differ.
     */
    private val stableId: String = filename

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is LogFileUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is LogFileUiItem) {
                return false
            }
            if (filename != other.filename) {
                return false
            }
            return title == other.title
        }
        return true
    }

    /**
     * Adds the log file drawable's resource id as a constant term, which shifts every hash equally
     * without changing which items compare equal.
     */
    override fun hashCode(): Int {
        return HashCombiner.combine(
            filename.hashCode() * 31,
            31,
            title
        ) + R.drawable.ic_log_file_44dp
    }

    /**
     * The iconId in this text is fixed literal text and is not read from a field or a resource.
     */
    override fun toString(): String {
        val sb = StringBuilder("SettingsLogFileUiItem(filename=")
            .append(filename).append(", title=")
            .append(title)
            .append(", iconId=2131231265)")
        return sb.toString()
    }
}
