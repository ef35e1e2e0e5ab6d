package appupdate

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.update.AvailableUpdate
import app.update.FailedUpdateState
import app.update.UpdateNotAvailable
import app.update2.UpdateChecker
import app.update2.UpdateManager
import app.update2.UpdateSourceUrl
import app.version.AppVersionProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.update.UpdateServerStandIn

/** The self-update: the releases API on 127.0.0.1 reports a build, the app checks, downloads and offers it. */
@RunWith(AndroidJUnit4::class)
class AppUpdateTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = UpdateServerStandIn()
    private val dispatchers = AppDispatchers()
    private val versions = AppVersionProvider(app)
    private val checker = UpdateChecker({ OkHttpClient.Builder() }, { versions }, dispatchers)
    private val manager = UpdateManager({ OkHttpClient.Builder() }, { versions }, app, dispatchers)
    private val controller = AppUpdateController({ checker }, { manager }, dispatchers)

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        server.close()
    }

    private fun publish(versionCode: Int, apk: ByteArray = ByteArray(3000) { it.toByte() }) =
        server.publish(UpdateServerStandIn.Release(app.packageName, "2.$versionCode", versionCode, apk, changes = "Faster start"))

    @Test
    fun newerBuildIsDownloadedAndOffered() = runBlocking {
        publish(versionCode = 5)
        // As MainActivity.onResume does: follow the downloads, then check.
        manager.updateFlow.onEach(controller::onUpdate).launchIn(controller.scope)
        assertTrue(controller.checkInProgress.compareAndSet(false, true))
        controller.checkForUpdates()

        val offered = withTimeout(10_000) { controller.pendingUpdateFlow.filterNotNull().first() }
        assertEquals(5, offered.versionCode)
        assertEquals("Faster start", offered.changes)
        assertEquals(3000L, offered.sizeBytes)
        assertTrue(server.requests.any { it.startsWith("GET /downloads/") })

        controller.installPendingUpdate()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun sameBuildAsInstalledIsNoUpdate() {
        // The manifest's versionCode is 1.
        publish(versionCode = 1)
        assertEquals(UpdateNotAvailable, checker.requestUpdate())
        assertTrue(server.requests.single().startsWith("GET /api/v1/releases/latest?package=${app.packageName}"))
    }

    @Test
    fun unknownPackageIsNoUpdate() {
        assertEquals(UpdateNotAvailable, checker.requestUpdate())
    }

    @Test
    fun unreachableSourceIsAFailedCheckAndOffersNothing() = runBlocking {
        server.close()
        val state = checker.requestUpdate()
        assertTrue(state is FailedUpdateState)

        assertTrue(controller.checkInProgress.compareAndSet(false, true))
        AppUpdateCheck(controller)
        // The flag is released even when the check failed, and nothing is offered.
        assertEquals(false, controller.checkInProgress.get())
        assertNull(controller.pendingUpdateFlow.value)
    }

    @Test
    fun availableUpdateCarriesAnAbsoluteDownloadUrl() {
        publish(versionCode = 7)
        val state = checker.requestUpdate() as AvailableUpdate
        assertTrue(state.update.downloadUrl.startsWith(server.baseUrl + "downloads/"))
    }
}
