/*
 * Each id maps to one job: -1 does nothing, 0 builds a payment order request from the view model's
 * state and passes it to its order creator, 1 loads device info under a shared mutex, 2 subscribes
 * an intent watcher and queues its three tasks, and any other id registers a state collector. The
 * argument is cast to the type its branch needs, so a mismatched argument throws when invoked.
 */
package spay.payment

import android.content.Context
import callbacks.CollectorCallback
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.fp.sdk.corext.CollectorRegistry
import ru.fp.sdk.corext.IntentReceivers
import ru.fp.sdk.corext.IntentWatcher
import ru.fp.sdk.corext.IntentWatcherTask
import ru.fp.sdk.corext.StateCollector
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.request.PaymentOrderRequestBody

// Runs one of four coroutine tasks, selected by [id].
internal class PaymentSuspendLambda private constructor(private val id: Int,
                                                        private val viewModel: PaymentViewModel?,
                                                        private val argument: Any?) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves viewModel null, so id 0 fails at its cast when created through this constructor.
     */
    constructor(argument: Any?, id: Int) : this(id, null, argument)

    constructor(viewModel: PaymentViewModel, paymentArgument: String) : this(0, viewModel, paymentArgument)

    /**
     * PaymentFlowAction.java:39's block (handler, request, dispatcher, completion): a kind no file holds, so it
     * is written as a block that ends at once (id -1), as FlowSink is for PageLoadCoroutine.
     */
    constructor(handler: PaymentFlowAction, request: PayRequest, environment: kotlinx.coroutines.CoroutineDispatcher,
                completion: kotlin.coroutines.Continuation<*>?) : this(-1, null, request)

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.id) {
            -1 -> Unit
            0 -> {
                createPaymentOrder(this.viewModel as PaymentViewModel, this.argument as String)
            }
            1 -> {
                loadDeviceInfo(this.argument as Context)
            }
            2 -> {
                startIntentWatcher(this.argument as IntentWatcher)
            }
            else -> {
                startCollector(this.argument as StateCollector)
            }
        }
    }

    private suspend fun createPaymentOrder(viewModel: PaymentViewModel, paymentArgument: String) {
        // Resolves the client IP on the IO dispatcher and sends it as the only additional
        // parameter, under the key ip.
        val ip = withContext(Dispatchers.IO, ResolveIpLambda(viewModel.ipSource, null, 1))
        val additionalParams = mapOf("ip" to ip)
        val merchantData = viewModel.getMerchantData()
        val paymentState = viewModel.paymentState
        val session = viewModel.session
        val apiKey: String?
        if (PaymentMethods.isChosen(paymentState, PaymentMethod.BNPL, ChoiceSource.BY_USER)) {
            session as PaymentSession
            apiKey = BnplPaymentData.bnplPaymentData.apiKey
        } else {
            apiKey = merchantData.authorization
        }
        val merchantLogin: String?
        if (PaymentMethods.isChosen(paymentState, PaymentMethod.BNPL, ChoiceSource.BY_USER)) {
            session as PaymentSession
            merchantLogin = BnplPaymentData.bnplPaymentData.merchantLogin
        } else {
            merchantLogin = merchantData.merchantLogin
        }
        // A random UUID with its hyphens removed gives 32 hex characters, new for each call.
        val requestId = UUID.randomUUID().toString().replace("-", "")
        // The session's own order id wins; the merchant data's order id is used only when that is
        // null.
        val orderId = (session as PaymentSession).orderId ?: merchantData.orderId
        val body = PaymentOrderRequestBody(requestId, merchantLogin, orderId, paymentArgument,
            additionalParams = additionalParams)
        // The request pairs the chosen API key with the body, and creation is handed the IO
        // dispatcher.
        viewModel.orderCreator.create(PaymentOrderRequest(apiKey, body), Dispatchers.IO)
    }

    private suspend fun loadDeviceInfo(context: Context) {
        // The null check and the load run under one lock, so concurrent callers cannot start the
        // load together. The load is skipped while deviceInfo is already set.
        DeviceInfoStore.mutex.withLock {
            if (DeviceInfoStore.deviceInfo == null) {
                withContext(Dispatchers.IO, LoadDeviceInfoLambda(context, null, 0))
            }
        }
    }

    private suspend fun startIntentWatcher(watcher: IntentWatcher) {
        // Subscribing and storing the receiver happen between beforeSubscribe and afterSubscribe,
        // all under the watcher's mutex, so other holders of that lock never see the subscription
        // half done.
        watcher.mutex.withLock {
            IntentWatcher.beforeSubscribe(watcher)
            val receiver = IntentReceivers.subscribe(watcher.contextHolder.context as Context, watcher::handleIntent)
            watcher.receiver.value = receiver
            IntentWatcher.afterSubscribe(watcher)
        }
        // The three tasks, with codes 0, 1 and 2, are queued in that order only after the lock is
        // released.
        watcher.taskRunner.submit(IntentWatcherTask(watcher, null, 0))
        watcher.taskRunner.submit(IntentWatcherTask(watcher, null, 1))
        watcher.taskRunner.submit(IntentWatcherTask(watcher, null, 2))
    }

    private suspend fun startCollector(collector: StateCollector) {
        // prepare runs before the lock is taken; only the registration with the collector's source
        // is serialized.
        StateCollector.prepare(collector)
        collector.mutex.withLock {
            CollectorRegistry.register(collector.source, CollectorCallback(collector, 24))
        }
    }
}
