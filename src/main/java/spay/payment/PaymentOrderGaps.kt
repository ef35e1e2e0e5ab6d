package spay.payment

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import spay.sdk.domain.model.request.PaymentOrderRequestBody

// Gaps of PaymentSuspendLambda.kt (first commit), declared in no file; each is written from that
// file's uses only, members called only.

/** A payment method the payer can take instead of a card; the order task asks only for BNPL (:60). */
enum class PaymentMethod { BNPL }

/** Who chose a payment method; the order task asks only whether the payer did (:60). */
enum class ChoiceSource { BY_USER }

/** Whether [method] is the one chosen, by [source]; the state holds that pair, null until a choice. */
object PaymentMethods {
    fun isChosen(state: Any?, method: PaymentMethod, source: ChoiceSource): Boolean =
        state == (method to source)
}

/** The gateway session the order is paid in; its order id wins over the merchant's (:76). */
typealias PaymentSession = spay.sdk.domain.model.response.SessionIdResponseBody

/** The order request: the key it is sent under and its body (:79). */
data class PaymentOrderRequest(val apiKey: String?, val body: PaymentOrderRequestBody)

/** Sends an order request on the given dispatcher (:79). */
fun interface PaymentOrderCreator {
    suspend fun create(request: PaymentOrderRequest, dispatcher: CoroutineDispatcher)
}

/** Runs on IO before the order body is built; its result is the payer's IP, sent as "ip" (:54-55). */
class ResolveIpLambda(
    private val source: suspend () -> String?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = source()
}

/** The device info the SDK loads once, under [mutex]; null until loaded (:85-86). */
object DeviceInfoStore {
    val mutex: Mutex = Mutex()
    var deviceInfo: Any? = null
}

/**
 * The device-info load, run on IO under [DeviceInfoStore.mutex] while nothing is loaded (:87). Its body
 * (what it reads from [context] into the store) stands in no file; the order task only runs it.
 */
class LoadDeviceInfoLambda(
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
