package indicator

import app.testing.BackendAccount
import android.content.Context
import app.checkout2.PaymentState
import app.concurrency.AppDispatchers
import app.payment2.PaymentSession
import app.payment2.PaymentsDependencies
import app.payment2.PaymentsHost
import app.payment2.UiEffectController
import app.resources.StringResources
import app.userdata.GetPaymentStatusUseCase
import javax.inject.Provider
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import payment.PaymentMapper

/**
 * A user signed in on the backend stand-in (the app's backend URL points at it while this is
 * open), who has bought the paid features named in [bought] (none: nothing bought), and the
 * payments host that answers the paid-access checks. The sign-in is kept in the app's preferences,
 * so the app's own graph sees the same user.
 */
class PaidIndicators(context: Context, vararg bought: String) : AutoCloseable {
    private val account = BackendAccount(context)
    val host: PaymentsHost

    init {
        account.signUp()
        if (bought.isNotEmpty()) {
            account.backend.grantPurchase("a@b.c", "premium", buildJsonObject { bought.forEach { put(it, JsonPrimitive(true)) } })
        }
        account.signIn().getOrThrow()
        val dispatchers = AppDispatchers()
        val payments = account.payments(dispatchers)
        val session = PaymentSession(
            Provider { payments },
            Provider { GetPaymentStatusUseCase(Provider { account.client }, Provider { PaymentMapper }, Provider { account.userData }) },
            Provider { dispatchers },
        )
        host = PaymentsHost(
            { PaymentsDependencies({ payments }, { account.userData }, { dispatchers }) },
            { session },
            { UiEffectController { StringResources(context) } },
            { PaymentState() },
            { dispatchers },
        )
    }

    override fun close() = account.close()
}
