package app.launcher2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(AndroidJUnit4::class)
class InstalledAppsRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() })

    /** Installs a package with a MAIN/LAUNCHER activity, as the platform's LauncherApps lists it. */
    private fun install(packageName: String, label: String) {
        val app = ApplicationInfo().apply {
            this.packageName = packageName
            name = label
            nonLocalizedLabel = label
        }
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.MainActivity"
            applicationInfo = app
            nonLocalizedLabel = label
        }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = app
        })
        val component = ComponentName(packageName, activity.name)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        val user = Process.myUserHandle()
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), user)
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
        )
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, info)
    }

    @Test
    fun refreshListsInstalledLauncherAppsSortedByLabel() = runBlocking {
        install("com.example.radio", "Radio")
        install("com.example.maps", "Maps")

        repository.refresh()

        val apps = repository.refreshEvents().first()
        assertEquals(listOf("Maps", "Radio"), apps.map { it.label })
        assertEquals(listOf("com.example.maps", "com.example.radio"), apps.map { it.packageName })
        assertEquals("Radio", repository.appLabelMap["com.example.radio"])
        assertNotNull(repository.loadIcon("com.example.maps"))
    }

    @Test
    fun aSecondRefreshReplacesTheListInsteadOfAppending() = runBlocking {
        install("com.example.maps", "Maps")

        repository.refresh()
        repository.refresh()

        assertEquals(listOf("com.example.maps"), repository.refreshEvents().first().map { it.packageName })
    }

    @Test
    fun isDefaultHomeOnlyWhenThisPackageHoldsThePreferredHomeActivity() {
        assertFalse(repository.isDefaultHome())

        val home = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
        val component = ComponentName(context.packageName, "Home")
        @Suppress("DEPRECATION")
        context.packageManager.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, arrayOf(component), component)

        assertTrue(repository.isDefaultHome())
    }
}
