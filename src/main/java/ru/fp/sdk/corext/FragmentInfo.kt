package ru.fp.sdk.corext

import androidx.fragment.app.Fragment
import java.util.concurrent.CancellationException

class FragmentInfo(fragment: Fragment) : ScreenElement {
    val viewId: Int = fragment.id
    val simpleName: String? = fragment.javaClass.name
        .let { n -> val i = n.lastIndexOf('.'); if (i > 0) n.substring(i + 1) else null }
    val info: ViewDescriptor

    init {
        // Only ids from the app's resource packages can be resolved to an entry name.
        val entryName: String? = if (viewId != -1 && viewId ushr 24 != 0) {
            try {
                fragment.resources.getResourceEntryName(viewId)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it isn't swallowed as a failed lookup.
                throw e
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        info = ViewDescriptor(
            simpleName,
            if (viewId != -1 && entryName == null) viewId else null,
            entryName
        )
    }

    /** Returns the descriptor built from the fragment's class name, id and resource entry name. */
    override fun descriptor(): ElementDescriptor = info

    override fun equals(other: Any?) =
        other is FragmentInfo && viewId == other.viewId && simpleName == other.simpleName

    /**
     * Only viewId is hashed, which stays consistent with equals because equal instances share
     * viewId.
     */
    override fun hashCode() = viewId
}
