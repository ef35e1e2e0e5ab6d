package app.mockdata

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The mock source plays a recorded trace from the assets, over and over, until it is disconnected. */
@RunWith(AndroidJUnit4::class)
class MockDataSourceTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() = scope.cancel()

    /** A context whose assets hold [name] with [text], as the app's assets would. */
    private fun contextWithAsset(name: String, text: String): Context {
        val apk = File.createTempFile("mock", ".zip").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/$name"))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
        val assets = AssetManager::class.java.getConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            override fun getAssets(): AssetManager = assets
        }
    }

    @Test
    fun disconnectStopsTheEmissionMidFile() = runBlocking<Unit> {
        // Two header rows, then frames of id 0x5C1 with two data bytes.
        val trace = "header\nheader\n" + (1..200).joinToString("") { "$it\t0\t0\t#5c1\t2\t01 02\t0\n" }
        val source = MockDataSource(contextWithAsset("trace.txt", trace), scope, "trace.txt")
        val frames = AtomicInteger()
        val collecting = MutableSharedFlow<Unit>(replay = 1)
        scope.launch {
            collecting.emit(Unit)
            source.messages.collect { frames.incrementAndGet() }
        }
        collecting.first()
        delay(100)

        source.startEmitting()
        withTimeout(5_000) { while (frames.get() < 20) delay(5) }
        source.disconnect()
        delay(300)
        val afterDisconnect = frames.get()
        delay(1_000)

        assertEquals(afterDisconnect, frames.get())
    }
}
