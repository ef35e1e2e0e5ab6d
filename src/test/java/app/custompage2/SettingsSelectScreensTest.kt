package app.custompage2

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.navigation.ScreenNavigator
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.testing.HiltHostActivity
import app.testing.idleUntil
import app.userdata.LoginUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import com.github.terrakok.cicerone.Cicerone
import id.BackendUrl
import id.TokenAuthenticator
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * The home screens' selection, reached from the UI settings on the app's Hilt graph: a page added
 * there is listed, stored when the screen is left, and listed again when it is opened anew. A
 * second page is behind the custom-pages check: without a signed-in user it cannot be granted, and
 * a user without the purchase meets the paywall.
 */
@RunWith(AndroidJUnit4::class)
class SettingsSelectScreensTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_items)

    private fun rowWithText(host: HiltHostActivity, text: String) = shown(host)?.view?.let { list(shown(host)!!) }?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == text }
    }

    private fun click(host: HiltHostActivity, text: String) {
        idleUntil { rowWithText(host, text) != null }
        rowWithText(host, text)!!.performClick()
    }

    private fun openSelection(host: HiltHostActivity): SettingsSelectScreensFragment {
        click(host, context.getString(R.string.settings_ui_select_screens))
        idleUntil { shown(host) is SettingsSelectScreensFragment }
        return shown(host) as SettingsSelectScreensFragment
    }

    private fun tapAdd(host: HiltHostActivity) =
        shown(host)!!.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()

    private var backend: LauncherBackendStandIn? = null

    private var started: org.robolectric.android.controller.ActivityController<HiltHostActivity>? = null

    /** The host is destroyed, so no screen's composition (the purchase screen's) outlives the test. */
    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        backend?.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** The UI settings on the app's graph, with the launcher's navigator. */
    private fun start(): HiltHostActivity {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().also { started = it }.get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val settings = settings.ui.SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, settings).commitNow()
        Cicerone.create(settings.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))
        return host
    }

    /** A user registered on the backend stand-in and signed in, with no purchase. */
    private fun signInUnpaidUser() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        val json = Json { ignoreUnknownKeys = true }
        val store = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())),
        )
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "secret1", null)).getOrThrow()
            LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), store, Provider { BackendUrl })(LoginParams("a@b.c", "secret1")).getOrThrow()
        }
    }

    /** The first page is free: the dialog's option [option] makes it. */
    private fun addFirstPage(host: HiltHostActivity, option: Int) {
        ShadowAlertDialog.reset()
        tapAdd(host)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<android.view.View>(option).performClick()
        idleUntil { rowWithText(host, "Page 1") != null }
    }

    @Test
    fun aSecondPageIsBehindThePaywallForAUserWithoutThePurchase() {
        signInUnpaidUser()
        val host = start()
        val selection = openSelection(host)
        addFirstPage(host, R.id.option_one_panel)

        tapAdd(host)
        idleUntil { shown(host) is donations.DonationFragment }
        assertTrue(shown(host) is donations.DonationFragment)
        assertEquals(1, selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }

    @Test
    fun aPageAddedIsStoredOnLeavingAndListedWhenReopened() {
        val host = start()

        val selection = openSelection(host)
        idleUntil { rowWithText(host, context.getString(R.string.screen_clock)) != null }

        // The add button asks for the panels; two panels make "Page 1", listed and ticked.
        addFirstPage(host, R.id.option_two_panels)
        val added = selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().single()
        assertTrue(added.isChecked)

        // Back stores the list and closes the screen.
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        idleUntil { shown(host) is settings.ui.SettingsFragment }
        assertTrue(shown(host) is settings.ui.SettingsFragment)

        // Opened anew, the selection reads the page back from the database.
        val reopened = openSelection(host)
        idleUntil { rowWithText(host, "Page 1") != null }
        val listed = reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>()
        assertEquals(listOf(added.pageId), listed.map { it.pageId })
        assertTrue(listed.single().isChecked)

        // A second page is asked of the custom-pages check; with no user it cannot grant it.
        ShadowToast.reset()
        tapAdd(host)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.custom_page_paywall_check_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }
}
