package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Application
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.testing.ComposeHost
import app.testing.click
import app.testing.showing
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterStore
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.two_fa.EntryPointActivity

/**
 * The registration's e-mail step (through its effect handler) against answers the auth center
 * stand-in does not give: a two-factor process on the phone (Require2faPhone) rather than by
 * e-mail starts the two-factor SDK as the e-mail one does, with the host's help-action flag and
 * theme; an expired registration asks to start again, which starts a new registration.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationEmailTwoFaTest {

    private val server = MockWebServer()
    private var screen: ComposeHost? = null

    @After
    fun close() {
        screen?.close()
        server.shutdown()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The registration's e-mail route for "new@example.org" on [config]'s host, its continue tapped. */
    private fun continueTheEmailStep(config: Config): Pair<ComposeHost, AuthRouter> {
        val registration = RegistrationClient.create(
            LoginApiClient.retrofit(config), config.accessToken, LocationProvider.provideLocationHeaderManager()
        )
        val route = AuthRoute.EmailEnter("reg-1", ProcessType.REGISTRATION, prefilledEmail = "new@example.org")
        val router = AuthRouter(route, object : AuthRouter.Host {
            override fun onAuthorized(accessToken: String, userAccount: UserAccount?) = Unit
            override fun onCancelled() = Unit
        })
        val host = ComposeHost {
            val scope = rememberCoroutineScope()
            EmailEnterRoute(remember { EmailEnterStore(registration, scope) }, route, config, RemoteConfig(), ErrorMessageResolver(app), router)
        }
        screen = host
        host.click(app.getString(R.string.auth_email_enter_action_text))
        return host to router
    }

    @Test
    fun aPhoneTwoFactorStepStartsTheTwoFactorSdkWithTheHostsSettings() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"type":"Require2faPhone","id":"reg-1","authProcessId":"2fa-7"}""")
        )
        server.start()
        val config = Config(
            apiHost = server.url("/").toString(),
            accessToken = "client-token",
            style = android.R.style.Theme_Material_Light_NoActionBar,
            confirmationHelpActionVisible = false,
        )
        val (host, _) = continueTheEmailStep(config)
        host.await("the two-factor SDK started") { shadowOf(app).peekNextStartedActivity() != null }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EntryPointActivity::class.java.name, intent.component!!.className)
        assertEquals(
            ru.evtatia.sdk.two_fa.Config(
                processId = "2fa-7",
                apiHost = config.apiHost,
                token = "client-token",
                confirmationHelpActionVisible = false,
                style = android.R.style.Theme_Material_Light_NoActionBar,
            ),
            IntentCompat.getParcelableExtra(intent, EntryPointActivity.EXTRA_CONFIG, ru.evtatia.sdk.two_fa.Config::class.java),
        )
        assertEquals("/registration/reg-1/set-email", server.takeRequest().path)
    }

    @Test
    fun anExpiredRegistrationOffersToStartANewOne() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"type":"Failure","id":"reg-1","error":{"type":"ProcessExpired"}}""")
        )
        server.start()
        val config = Config(apiHost = server.url("/").toString(), accessToken = "client-token")
        val (host, router) = continueTheEmailStep(config)
        val expired = app.getString(R.string.auth_registration_error_process_expired)
        host.await("the start-again question") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogNodes().showing(expired).isNotEmpty() }
        dialogNodes().click(app.getString(R.string.auth_reset_process_restart))
        host.await("a new registration") { router.current == AuthRoute.AuthLoading(isForcedRegistration = true) }
        assertEquals(1, router.backStack.size)
    }

    /** The semantics of the dialog on top (a Compose dialog is a window of its own). */
    private fun dialogNodes() = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
