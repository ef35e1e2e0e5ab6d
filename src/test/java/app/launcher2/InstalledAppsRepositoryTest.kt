package app.launcher2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.testing.installLauncherApp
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

@RunWith(AndroidJUnit4::class)
class InstalledAppsRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() })

    @Test
    fun refreshListsInstalledLauncherAppsSortedByLabel() = runBlocking {
        installLauncherApp(context, "com.example.radio", "Radio")
        installLauncherApp(context, "com.example.maps", "Maps")

        repository.refresh()

        val apps = repository.refreshEvents().first()
        assertEquals(listOf("Maps", "Radio"), apps.map { it.label })
        assertEquals(listOf("com.example.maps", "com.example.radio"), apps.map { it.packageName })
        assertEquals("Radio", repository.appLabelMap["com.example.radio"])
        assertNotNull(repository.loadIcon("com.example.maps"))
    }

    @Test
    fun aSecondRefreshReplacesTheListInsteadOfAppending() = runBlocking {
        installLauncherApp(context, "com.example.maps", "Maps")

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
