package app.launcher2

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.SharedFlow

/**
 * The launcher's view of the installed apps (log tag "ApplicationsProviderImpl";
 * [InstalledAppsRepository] is the implementation). Screens read the last loaded list from the
 * replay of [refreshEvents], which also tells them when a reload has finished.
 */
interface ApplicationsProvider {
    /** Labels of the loaded apps, keyed by package. */
    val appLabelMap: Map<String, String>

    /** Reloads the list; a call while a load runs returns at once. */
    suspend fun refresh()

    /** Each freshly loaded list, sorted by label; the last one is replayed to new collectors. */
    fun refreshEvents(): SharedFlow<List<AppInfo>>

    fun loadIcon(packageName: String): Drawable?

    fun isDefaultHome(): Boolean
}
