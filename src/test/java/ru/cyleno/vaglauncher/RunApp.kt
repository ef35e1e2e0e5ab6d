package ru.cyleno.vaglauncher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import app.update2.UpdateSourceUrl
import id.BackendUrl
import stubs.backend.LauncherBackendStandIn
import stubs.update.UpdateServerStandIn

/**
 * Starts the launcher as Android does: the Application, then the HOME/launcher activity named in
 * the manifest; lets it run a few seconds of virtual time; leaves target/run/screen.png and
 * target/run/log.txt. Not a test (the name keeps surefire from picking it up by default):
 *   mvn test -Dtest=RunApp [-Drun.seconds=5] [-Drun.qualifiers=w1024dp-h600dp-land-mdpi]
 * The servers the start asks (the update source on resume, the launcher's backend) are the
 * stand-ins on 127.0.0.1 unless their system properties already name a host.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        val updates = UpdateServerStandIn()
        val backend = LauncherBackendStandIn()
        val pointed = listOf(UpdateSourceUrl.PROPERTY to updates.baseUrl, BackendUrl.PROPERTY to backend.baseUrl)
            .filter { (property, url) -> System.getProperty(property) == null && System.setProperty(property, url) == null }
        System.getProperty("run.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val out = File("target/run").apply { mkdirs() }
        try {
            ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("run.seconds", "2").toLong()))
                scenario.onActivity { activity ->
                    val root = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("RunApp: ${activity.javaClass.name} -> ${File(out, "screen.png").absolutePath}")
                }
            }
        } finally {
            pointed.forEach { (property, _) -> System.clearProperty(property) }
            updates.close()
            backend.close()
            File(out, "log.txt").writeText(ShadowLog.getLogs().joinToString("\n") { "${"VDIWEA".getOrElse(it.type - 2) { '?' }}/${it.tag}: ${it.msg}" + (it.throwable?.let { t -> "\n$t" } ?: "") })
        }
    }
}
