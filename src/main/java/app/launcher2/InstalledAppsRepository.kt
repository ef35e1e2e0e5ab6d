/*
 * Keeps this device's launchable apps, excluding the launcher itself, with icon and label caches
 * keyed by package name. refresh runs ApplicationsLoader on the default dispatcher, and an atomic
 * flag keeps it to one load at a time. Each load method queries the package manager or
 * LauncherApps, writes icons and labels as it goes, and appends its label-sorted AppInfo entries
 * to apps.
 */
package app.launcher2

import app.concurrency.AppDispatchers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.UserManager
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

@Singleton
class InstalledAppsRepository @Inject constructor(
    @ApplicationContext private val appContext: Lazy<Context>,
    private val dispatchers: Lazy<AppDispatchers>
) : ApplicationsProvider {
    /**
     * The load methods only append to this list; none of them clears it first.
     */
    val apps = ArrayList<AppInfo>()
    /**
     * Concurrent, so a load writing icons and a loadIcon or getIcon read may overlap; a later load
     * overwrites a package's entry.
     */
    private val icons = ConcurrentHashMap<String, Drawable>()

    /** The icons, the cache that a memory trim clears (MemoryTrimLoop); the next refresh refills it. */
    val cache: MutableMap<String, Drawable> get() = icons
    private val labels = ConcurrentHashMap<String, String>()
    /**
     * replay = 1 hands each new collector the most recent list at once.
     */
    val refreshEvents = MutableSharedFlow<List<AppInfo>>(replay = 1)
    private val loading = AtomicBoolean(false)
    private val launcherAppsLazy = lazy { getContext().getSystemService(LauncherApps::class.java) }

    private fun getContext(): Context = appContext.get()

    override val appLabelMap: Map<String, String> get() = labels

    override fun refreshEvents(): SharedFlow<List<AppInfo>> = refreshEvents

    override fun loadIcon(packageName: String): Drawable? = icons[packageName]

    /**
     * A call made while a load is running returns at once without waiting, so its caller cannot
     * count on fresh data.
     */
    override suspend fun refresh() {
        // Skip when a load is already running
        if (!loading.compareAndSet(false, true)) return
        try {
            // Loading runs on the default dispatcher, so refresh suspends until it finishes.
            // The first commit's loader: the Java SuspendLambda handed on as the suspend block it is.
            @Suppress("UNCHECKED_CAST")
            withContext(dispatchers.get().default, ApplicationsLoader(this, null) as suspend CoroutineScope.() -> Any?)
        } finally {
            // Cleared in finally so a failing or cancelled load still frees the flag; otherwise
            // every later refresh would return early.
            loading.set(false)
        }
    }

    fun loadLauncherApps() {
        val profiles = appContext.get().getSystemService(UserManager::class.java).userProfiles
        val launcherApps = launcherAppsLazy.value
        // Only the first user profile is queried
        val activities = launcherApps.getActivityList(null, profiles.firstOrNull())
        // A package with several launcher activities gives several AppInfo entries, and its icon
        // and label are rewritten for each activity. Example: activities labelled Zed and Alpha
        // are appended as Alpha, then Zed.
        apps.addAll(activities.filter { it.applicationInfo.packageName != appContext.get().packageName }.map { info ->
            val pkg = info.applicationInfo.packageName
            icons[pkg] = appContext.get().packageManager.getApplicationIcon(info.applicationInfo)
            val label = appContext.get().packageManager.getApplicationLabel(info.applicationInfo).toString()
            labels[pkg] = label
            AppInfo(info.applicationInfo.packageName, label)
        }.sortedBy { it.label })
    }

    fun loadLauncherActivities() {
        val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        val result = appContext.get().packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        apps.addAll(result.filter { it.activityInfo.applicationInfo.packageName != appContext.get().packageName }.map { info ->
            val pkg = info.activityInfo.packageName
            icons[pkg] = info.loadIcon(appContext.get().packageManager)
            labels[pkg] = info.loadLabel(appContext.get().packageManager).toString()
            AppInfo(pkg, info.loadLabel(appContext.get().packageManager).toString())
        }.sortedBy { it.label })
    }

    /**
     * Gives one entry per installed package, kept only when the package manager has a launch
     * intent for it, so packages with no launchable activity drop out.
     */
    fun loadInstalledApps() {
        val installed = appContext.get().packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        apps.addAll(installed
            .filter { it.packageName != appContext.get().packageName }
            .filter { appContext.get().packageManager.getLaunchIntentForPackage(it.packageName) != null }
            .map { info ->
            icons[info.packageName] = info.loadIcon(appContext.get().packageManager)
            labels[info.packageName] = info.loadLabel(appContext.get().packageManager).toString()
            AppInfo(info.packageName, info.loadLabel(appContext.get().packageManager).toString())
        }
            .sortedBy { it.label })
    }

    fun getIcon(packageName: String): Drawable? = icons[packageName]

    /**
     * True only when a preferred ACTION_MAIN/CATEGORY_HOME activity belongs to this package. With
     * no default home chosen, the list stays empty and this returns false.
     */
    override fun isDefaultHome(): Boolean {
        val filter = arrayListOf(IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) })
        val myPackage = appContext.get().packageName
        val preferredActivities = ArrayList<ComponentName>()
        appContext.get().packageManager.getPreferredActivities(filter, preferredActivities, null)
        return preferredActivities.any { it.packageName == myPackage }
    }
}
