package indicator

import android.content.Context
import app.checkout2.PaymentState
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.payment2.InAppPaymentsRepository
import app.payment2.PaymentSession
import app.payment2.PaymentsDependencies
import app.payment2.PaymentsHost
import app.payment2.UiEffectController
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.userdata.CreatePaymentUseCase
import app.userdata.GetPaymentStatusUseCase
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
import payment.PaymentMapper
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * A user signed in on the backend stand-in (the app's backend URL points at it while this is
 * open), who has bought the paid features named in [bought] (none: nothing bought), and the
 * payments host that answers the paid-access checks. The sign-in is kept in the app's preferences,
 * so the app's own graph sees the same user.
 */
class PaidIndicators(context: Context, vararg bought: String) : AutoCloseable {
    private val json = Json { ignoreUnknownKeys = true }
    val backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
    val host: PaymentsHost

    init {
        val store = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, emptyList(),
            TokenAuthenticator(store, store, json, OkHttpClient.Builder(), SessionInvalidator({ store }, { store }, { purchases }, Optional.empty())),
        )
        val dispatchers = AppDispatchers()
        val payments = InAppPaymentsRepository(
            { RefreshPurchasesUseCase(client, store, purchases) },
            { GetProductsUseCase(client, store) },
            { CreatePaymentUseCase(client, store, Provider { PaymentMapper }) },
            store, dispatchers, Optional.empty(),
        )
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "secret1", null)).getOrThrow()
        }
        if (bought.isNotEmpty()) {
            backend.grantPurchase("a@b.c", "premium", buildJsonObject { bought.forEach { put(it, JsonPrimitive(true)) } })
        }
        runBlocking {
            LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), store, Provider { BackendUrl })(LoginParams("a@b.c", "secret1")).getOrThrow()
        }
        val session = PaymentSession(
            Provider { payments },
            Provider { GetPaymentStatusUseCase(Provider { client }, Provider { PaymentMapper }, Provider { store }) },
            Provider { dispatchers },
        )
        host = PaymentsHost(
            { PaymentsDependencies({ payments }, { store }, { dispatchers }) },
            { session },
            { UiEffectController { StringResources(context) } },
            { PaymentState() },
            { dispatchers },
        )
    }

    override fun close() {
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }
}
