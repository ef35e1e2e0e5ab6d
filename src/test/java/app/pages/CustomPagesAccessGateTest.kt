package app.pages

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.access.GrantResult
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.payment.DenyOutcome
import app.payment2.InAppPaymentsRepository
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.userdata.CreatePaymentUseCase
import app.userdata.GetProductsUseCase
import app.userdata.LoginUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.SignInUseCase
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import id.BackendUrl
import id.TokenAuthenticator
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import payment.PaymentMapper
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * The custom pages' paywall against the backend stand-in: without a purchase the gate sends the
 * user to the payment for the custom-pages feature; a purchase that lists it opens the pages.
 */
@RunWith(AndroidJUnit4::class)
class CustomPagesAccessGateTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var gate: CustomPagesAccessGate
    private lateinit var login: LoginUseCase

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        val context: Context = ApplicationProvider.getApplicationContext()
        val store = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())),
        )
        val payments = InAppPaymentsRepository(
            { RefreshPurchasesUseCase(client, store, purchases) },
            { GetProductsUseCase(client, store) },
            { CreatePaymentUseCase(client, store, Provider { PaymentMapper }) },
            store, AppDispatchers(), Optional.empty(),
        )
        gate = CustomPagesAccessGate { payments }
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "secret1", null)).getOrThrow()
        }
        login = LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), store, Provider { BackendUrl })
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun unpaidByDefaultTheGateSendsTheUserToThePayment() = runBlocking {
        login(LoginParams("a@b.c", "secret1")).getOrThrow()
        assertEquals(GrantResult.Denied(DenyOutcome.NavigateToPayment("customization_custom_pages")), gate.checkAccess())
    }

    @Test fun aPurchaseOfTheFeatureOpensThePages() = runBlocking {
        backend.grantPurchase("a@b.c", "premium", buildJsonObject { put("customization_custom_pages", JsonPrimitive(true)) })
        login(LoginParams("a@b.c", "secret1")).getOrThrow()
        assertEquals(GrantResult.Granted, gate.checkAccess())
    }

    @Test fun withoutASignedInUserTheCheckFailsRatherThanGranting() = runBlocking {
        val result = gate.checkAccess()
        assertTrue(result is GrantResult.Denied && result.outcome is DenyOutcome.OpenBillingUrl)
    }
}
