package settings.contacts

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import contacts.data.ContactsModule
import domain.GetContactsUseCase
import id.BackendUrl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * The contacts screen (ScreenSpec 7): the developer's contacts from the launcher's backend (here a
 * local server answering its developer-contacts call: the backend stand-in has none), in their
 * order; from MainActivity's settings root a tapped contact opens its link; the list is fetched
 * once a day, and a failed fetch shows none.
 */
@RunWith(AndroidJUnit4::class)
// A head unit tall enough that the root's rows are laid out without scrolling.
@Config(qualifiers = "w1024dp-h1600dp-mdpi")
class ContactsTest {
    @get:Rule val launcher = LauncherFromStart()
    private val server = MockWebServer()
    private var failing = false

    private val body = """
        {"items":[
          {"title":"Telegram","description":"News channel","icon_url":null,"resource_url":"https://t.example/news","position":2},
          {"title":"Mail","description":"Write to us","resource_url":"mailto:dev@example.org","position":1,"extra":true}
        ]}
    """.trimIndent()

    /** Points the app's backend at this server (after the rule pointed it at its stand-in). */
    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                failing -> MockResponse().setResponseCode(500)
                request.path == "/api/v1/developer-contacts?app_key=vaglauncher" -> MockResponse().setBody(body)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun useCase() = GetContactsUseCase(ContactsModule.developerContactsApi(OkHttpClient.Builder()))

    @Test
    fun aContactTappedOnTheContactsScreenOpensItsLink() = with(launcher) {
        openTheSettingsRow(text(R.string.settings_contacts_title))
        awaitShown("Telegram")

        click("Telegram")

        await("the link opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://t.example/news", link.dataString)
    }

    @Test
    fun fetchesOnceADayInTheirOrderAndAFailedFetchShowsNone() = runBlocking {
        val contacts = useCase()
        assertEquals(listOf("Mail", "Telegram"), contacts().first().map { it.title })
        // Within the day the cached list is served without a request.
        assertEquals(2, contacts().first().size)
        assertEquals(1, server.requestCount)

        // A fresh use case (no cache) whose fetch fails shows no contacts rather than failing.
        failing = true
        assertEquals(emptyList<Any>(), useCase()().first())
    }
}
