package app.coroutine3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings.PagesConfig
import auth.TokensData
import auth.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UserDataAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun adapter() = UserDataAdapter(PagesConfig(context), Json)

    private fun user(n: Int) = UserData("id$n", TokensData("access$n", "refresh$n", 3600, "Bearer"), null, "a@b.c", null)

    @Test
    fun eachSaveIsStoredWhileAnotherAdapterReads() = runBlocking {
        val writer = adapter()
        val reader = adapter()
        writer.mutate(user(0))
        val reading = launch(Dispatchers.Default) { while (isActive) reader.readUserData() }
        for (n in 1..300) {
            writer.mutate(user(n))
            assertEquals("after save $n", user(n), adapter().readUserData())
        }
        reading.cancelAndJoin()
    }
}
