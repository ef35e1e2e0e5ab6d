package app.payment2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.payment.AvailableResult
import app.payment.EmptyFailure
import app.payment.ItemsFailure
import app.payment.LauncherOption
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import app.payment.WallpaperOption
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
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import payment.PaymentMapper
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

@RunWith(AndroidJUnit4::class)
class PaidFeatureGateTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var store: UserDataAdapter
    private lateinit var payments: InAppPaymentsRepository
    private lateinit var login: LoginUseCase

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        store = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())),
        )
        payments = InAppPaymentsRepository(
            { RefreshPurchasesUseCase(client, store, purchases) },
            { GetProductsUseCase(client, store) },
            { CreatePaymentUseCase(client, store, Provider { PaymentMapper }) },
            store, AppDispatchers(), Optional.empty(),
        )
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "secret1", null)).getOrThrow()
        }
        login = LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), store, Provider { BackendUrl })
    }

    @After fun stop() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun paidFeaturesStayLockedWithoutAPurchase() = runBlocking {
        login(LoginParams("a@b.c", "secret1")).getOrThrow()

        assertEquals("customization_custom_pages", (payments.checkCustomizationAvailable(WallpaperOption.Pagination) as MessageFailure).message)
        assertEquals("send_track_info_to_dashboard", (payments.checkPaidFeatureAvailable(LauncherOption.SEND_TRACK_TO_DASHBOARD) as MessageFailure).message)
        assertSame(EmptyFailure.INSTANCE, payments.loadPurchases(refresh = true))
    }

    @Test fun anActivePurchaseUnlocksOnlyTheFeaturesItLists() = runBlocking {
        backend.grantPurchase("a@b.c", "premium", buildJsonObject { put("customization_custom_pages", JsonPrimitive(true)) })
        login(LoginParams("a@b.c", "secret1")).getOrThrow()

        assertSame(AvailableResult, payments.checkCustomizationAvailable(WallpaperOption.Pagination))
        assertTrue(payments.checkCustomizationAvailable(WallpaperOption.Wallpaper) is MessageFailure)
        assertEquals(1, (payments.loadPurchases(refresh = true) as ItemsFailure).items.size)
    }

    @Test fun withoutASignedInUserTheCheckFails() = runBlocking {
        assertTrue(payments.checkCustomizationAvailable(WallpaperOption.Indicators) is ThrowableFailure)
    }
}
