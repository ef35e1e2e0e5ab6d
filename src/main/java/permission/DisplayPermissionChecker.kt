package permission

import android.content.Context
import ru.fp.sdk.corext.SyncManager
import ru.fp.sdk.corext.TaskScope

/**
 * The permission checker of ru.fp.sdk.corext.DisplayStateMonitor, built with the monitor's scope and
 * dispatcher. Holds no state yet, so [reset] has nothing to clear.
 */
class DisplayPermissionChecker(
    private val scope: TaskScope,
    private val dispatcher: SyncManager
) {
    /** Called when the monitor stops. */
    fun reset(context: Context) {
    }
}
