package donations

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.settings3.SettingsFragment
import app.testing.HiltHostActivity
import app.userdata.LoginUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import com.github.terrakok.cicerone.Cicerone
import id.BackendUrl
import id.TokenAuthenticator
import id.createBearerApiClient
import java.time.Duration
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import app.navigation.ScreenNavigator
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * For a signed-in user the settings root's account row opens the donations screen, which lists the
 * products the backend sells.
 */
@RunWith(AndroidJUnit4::class)
class DonationsScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        userData = UserDataAdapter(PagesConfig(context), json)
        val invalidator = SessionInvalidator({ userData }, { userData }, { PurchaseStorage(context) }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        val device = ContextHolder(context)
        val versions = AppVersionProvider(context)
        runBlocking {
            SignInUseCase(client, device, versions, { BackendUrl })(RegisterParams("a@b.c", "password1", "Driver")).getOrThrow()
            LoginUseCase(client, device, versions, userData, Provider { BackendUrl })(LoginParams("a@b.c", "password1")).getOrThrow()
        }
        backend.addProduct("premium", "Premium", price = "299.00")
    }

    @After fun stop() {
        runBlocking { userData.mutate(null) }
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    @Test fun theAccountRowOfASignedInUserListsTheProductsForSale() {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val account = context.getString(R.string.settings_root_account)
        fun row() = root.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == account }
        }
        idleUntil { row() != null }
        row()!!.performClick()
        idleUntil { (shown(host) as? DonationFragment)?.viewModel?.state?.value?.uiItems?.isNotEmpty() == true }

        val state = (shown(host) as DonationFragment).viewModel.state.value
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        assertEquals(listOf("Premium"), state.uiItems.map { it.name })
        assertEquals("299.00", state.uiItems.single().finalPrice)
    }
}
