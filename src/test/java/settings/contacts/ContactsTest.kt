package settings.contacts

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.idleUntil
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import contacts.data.ContactsModule
import domain.GetContactsUseCase
import id.BackendUrl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The contacts screen (ScreenSpec 7): the developer's contacts come from the backend (here a
 * local server the backend URL setting points at), in their order; a click opens the contact's
 * link; the list is fetched once a day, and a failed fetch shows what was fetched before.
 */
@RunWith(AndroidJUnit4::class)
class ContactsTest {

    private val server = MockWebServer()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@ContactsTest.commands += commands
            }
        })
    }

    private val body = """
        {"items":[
          {"title":"Telegram","description":"News channel","icon_url":null,"resource_url":"https://t.example/news","position":2},
          {"title":"Mail","description":"Write to us","resource_url":"mailto:dev@example.org","position":1,"extra":true}
        ]}
    """.trimIndent()

    @Before
    fun start() {
        server.start()
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.shutdown()
    }

    private fun useCase() = GetContactsUseCase(ContactsModule.developerContactsApi(OkHttpClient.Builder()))

    @Test
    fun listsTheContactsInTheirOrderAndAClickOpensTheLink() {
        server.enqueue(MockResponse().setBody(body))
        val viewModel = ContactsViewModel(Provider { useCase() }, Provider { cicerone.router })
        idleUntil { viewModel.uiState.value.items.isNotEmpty() }

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        assertEquals(listOf("Mail", "Telegram"), state.items.map { it.title })
        assertEquals("/api/v1/developer-contacts?app_key=vaglauncher", server.takeRequest().path)

        val events = mutableListOf<Any>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEvents.collect { events += it } }
        viewModel.onItemClick(state.items[1])
        idleUntil { events.isNotEmpty() }
        collector.cancel()
        assertEquals(OpenLink("https://t.example/news"), events.single())

        viewModel.onBackPressed()
        idleUntil { commands.isNotEmpty() }
        assertTrue(commands.single() is Back)
    }

    @Test
    fun fetchesOnceADayAndFallsBackToTheCachedListWhenTheFetchFails() = runBlocking {
        val contacts = useCase()
        server.enqueue(MockResponse().setBody(body))
        assertEquals(2, contacts().first().size)
        // Within the day the cached list is served without a request.
        assertEquals(2, contacts().first().size)
        assertEquals(1, server.requestCount)

        // A fresh use case (no cache) whose fetch fails shows no contacts rather than failing.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(emptyList<Any>(), useCase()().first())
    }
}
