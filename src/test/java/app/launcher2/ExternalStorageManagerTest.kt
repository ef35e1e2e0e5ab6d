package app.launcher2

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class ExternalStorageManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = ExternalStorageManager(context)

    @Test
    fun clearExpiredDeletesOnlyCacheFilesOlderThanTheLimit() = runBlocking {
        val dayMs = 24L * 60 * 60 * 1000
        val old = File(context.externalCacheDir, "old.log").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 31 * dayMs) }
        val fresh = File(context.externalCacheDir, "fresh.log").apply { writeText("x") }

        manager.clearExpired(30 * dayMs)

        assertFalse(old.exists())
        assertTrue(fresh.exists())
    }

    @Test
    fun loadFilesListsOnlyPicturesAndMakesTheCarFolders() = runBlocking {
        val root = Environment.getExternalStorageDirectory()
        File(root, "VagLauncher/Cars/Main").mkdirs()
        File(root, "VagLauncher/Cars/Main/golf.PNG").writeText("x")
        File(root, "VagLauncher/Cars/Main/notes.txt").writeText("x")

        val files = manager.loadFiles("VagLauncher/Cars/Main")

        assertEquals(listOf("golf.PNG"), files.map { it.name })
        assertTrue(File(root, "VagLauncher/Cars/Top").isDirectory)
    }
}
