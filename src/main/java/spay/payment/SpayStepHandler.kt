/*
 * Routes each value emitted by a flow to one of twenty-one behaviours, chosen by the kind number
 * fixed at construction. Each behaviour casts the target and the value to the types its branch
 * expects. The branches write into views through a fragment's binding, push values into state
 * flows, or hand work to tasks, coroutines and processors owned by the target. Branches 15 and 19
 * delegate to submitPhone and applyChanges. Branches 10, 11 and 18 build their strings with
 * decodeString. A mismatch between kind, target type and value type surfaces as a
 * ClassCastException when the value is collected.
 */
package spay.payment

import app.indicators.IndicatorsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.NetworkState
import ru.fp.sdk.corext.ApplyEnabledStateTask
import ru.fp.sdk.corext.CardsController
import ru.fp.sdk.corext.Clock
import ru.fp.sdk.corext.EnabledStateTracker
import ru.fp.sdk.corext.FieldsPayloadItem
import ru.fp.sdk.corext.ItemsSyncManager
import ru.fp.sdk.corext.ListSyncContinuation
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.NetworkStatusReporter
import ru.fp.sdk.corext.NetworkSyncClient
import ru.fp.sdk.corext.PaymentSession
import ru.fp.sdk.corext.ReceiverManager
import ru.fp.sdk.corext.ReportDispatcher
import ru.fp.sdk.corext.SaveCacheCoroutine
import ru.fp.sdk.corext.ScheduledTask
import ru.fp.sdk.corext.SdkDispatchers
import ru.fp.sdk.corext.SensorStateController
import ru.fp.sdk.corext.SessionManager2
import ru.fp.sdk.corext.SessionRefresher
import ru.fp.sdk.corext.SessionToken
import ru.fp.sdk.corext.SyncRequest
import ru.fp.sdk.corext.SyncUpdate
import ru.fp.sdk.corext.TaskCoordinator
import ru.evtatia.sdk.auth.utils.f_2
import spay.sdk.view.SPayTextView
import tasks.SyncTrigger

/** Flow collector whose handling of each emitted value depends on [kind]. */
class SpayStepHandler(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Dispatches on kind rather than on the runtime type of value, so every emission to one
     * collector takes the same branch. Any kind not matched below, including negative ones, falls
     * through to the NetworkState branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The value must be a TaskExecutor. It is given a new CoroutineTask bound to the
            // PaymentStepController target. Branch 3 has the same shape but a different target
            // type and int argument.
            0 -> {
                val executor = value as TaskExecutor
                executor.execute(
                    CoroutineTask(
                        null, target as PaymentStepController, 11
                    )
                )
            }
            1 -> {
                val s = value as String
                val fragment = target as TitleFragment
                // The emitted string is only a fallback. When the fragment has an arguments
                // bundle, its "title" int is resolved as a string resource and shown instead.
                var string: String? = null
                val arguments = fragment.arguments
                if (arguments != null) {
                    val i = arguments.getInt("title")
                    string = fragment.getResources().getString(i)
                }
                val rawBinding = fragment.binding
                // A null binding means the view is not available, so the branch throws
                // ViewBindingErrors.missingBinding rather than dropping the value. The same check
                // guards branches 4 and 6.
                if (rawBinding == null) throw ViewBindingErrors.missingBinding
                val binding = rawBinding as TitleFragmentBinding
                binding.titleView.setText(string ?: s)
            }
            2 -> {
                val state = value as CardsListState
                val adapter = (target as CardsListFragment).cardsListAdapter
                // The whole cardsList from each emitted state is handed to the adapter, not just
                // the changed entries.
                adapter.submitCards(state.cardsList)
            }
            3 -> {
                val executor = value as TaskExecutor
                executor.execute(
                    CoroutineTask(
                        null, target as PaymentStepPresenter, 1
                    )
                )
            }
            4 -> {
                val s = value as String
                val rawBinding = (target as HintFragment).binding
                if (rawBinding == null) throw ViewBindingErrors.missingBinding
                val binding = rawBinding as HintFragmentBinding
                val hintText: SPayTextView = binding.hintText
                // The text is assigned first, and visibility then follows the normalized text. A
                // null or empty result hides the hint with GONE (8), and anything else shows it
                // with VISIBLE (0). For example, if normalizeText returns an empty string, the
                // view is set to 8 even though its text was just assigned.
                hintText.setText(s)
                val s1 = ButtonStyleBase.normalizeText(s)
                hintText.setVisibility(if (s1 != null && s1.length != 0) 0 else 8)
            }
            5 -> {
                // The value must be a String, and it replaces the label text of the
                // LabelViewHolder target.
                val s = value as String
                (target as LabelViewHolder).label.setText(s)
            }
            6 -> {
                val content = value as ConfirmDialogContent
                val rawBinding = (target as ConfirmDialogFragment).binding
                if (rawBinding == null) throw ViewBindingErrors.missingBinding
                val binding = rawBinding as ConfirmDialogBinding
                // All four texts come from one ConfirmDialogContent, so the header, body and both
                // buttons are replaced together on every emission.
                val header = content.header
                binding.headerView.setText(header)
                binding.textView.setText(content.text)
                binding.confirmButton.setText(content.buttonConfirm)
                binding.declineButton.setText(content.buttonDecline)
            }
            7 -> {
                val booleanValue = value as Boolean
                val controller = target as SensorStateController
                // The flag is applied asynchronously in the controller's own scope on
                // SdkDispatchers.dispatcher, so emit returns before ApplyEnabledStateTask runs.
                controller.scope.launch(
                    SdkDispatchers.dispatcher.value,
                    block = ApplyEnabledStateTask(booleanValue, controller, null)
                )
            }
            8 -> {
                // The emitted value is ignored, and each emission simply triggers a refresh of the
                // target.
                SessionRefresher.refresh(target as SessionRefresher)
            }
            9 -> {
                val list = value as List<*>
                // An empty list is skipped, so dispatchReports only receives batches with at least
                // one element.
                if (!list.isEmpty()) {
                    ReportDispatcher.dispatchReports(target as ReportDispatcher, list)
                }
            }
            10 -> {
                val booleanValue = value as Boolean
                val tracker = target as EnabledStateTracker
                @Suppress("UNCHECKED_CAST")
                val enabledFlow = tracker.enabledFlow as MutableStateFlow<Boolean>
                // onChange fires only on a real transition: false to true sends the first message,
                // true to false sends the second, and equal values call nothing. update may run
                // this lambda more than once if another writer changes the flow at the same
                // moment, so onChange can be invoked again for a retried transition.
                enabledFlow.update { current ->
                    if (!current && booleanValue) {
                        tracker.onChange.invoke(
                            decodeString(
                                byteArrayOf(
                                    76, 76, -80, 111, -81, -102, 103, 59, 49, 32, -126, 82, 115, 59, -115, -104,
                                    101, 89, 59, -69, 110, -94, 80, 100, -13, 72, -6, -5, 105, 21, -11, -12, -53, 110,
                                    27, -3, 0, 103, -125, -79, 32, 111, -116, 36, 114, 35, -92, 101, -97, -110, 25, -63,
                                    115, 20, 100, -21, 117, 40, 23, -59, -53, 109, 36, -64, 101, 99, -118, 86, 95, 100,
                                    -89, -97, -68, -63
                                ),
                                listOf(2, 2, 2, 2, 3, 3, 2, 4, 4, 3, 2, 3, 2, 4, 3, 4, 2, 4, 4),
                                74
                            )
                        )
                    } else if (current && !booleanValue) {
                        tracker.onChange.invoke(
                            decodeString(
                                byteArrayOf(
                                    76, -96, 48, 111, 120, -30, -40, 103, 98, 103, -32, 32, 6, -34, -94, -95, 115,
                                    58, 126, -66, 101, -100, 118, 51, 116, 110, -45, -42, 100, -40, -33, 105, 54, 44,
                                    100, -62, 110, 56, 85, 25, -52, 103, -79, -101, -6, 32, 11, -77, 114, 112, 91, -10,
                                    97, -93, -100, -107, 117, -114, -74, 115, -77, 22, -101, 101, -120, -64, -68, 115,
                                    100, -15, 80
                                ),
                                listOf(2, 3, 3, 4, 3, 4, 2, 2, 4, 4, 3, 3, 2, 3, 2, 3, 4, 2),
                                71
                            )
                        )
                    }
                    // The emitted flag becomes the new value whether or not onChange was called.
                    booleanValue
                }
            }
            // The emitted value is unused. The branch logs a fixed tag and message, then calls
            // trigger on the SyncTrigger target, so the log entry always comes before the trigger.
            11 -> {
                val tag = decodeString(
                    byteArrayOf(
                        65, -121, 124, 99, 86, -117, 77, 116, -6, -67, 105, 68, 37, 20, 118, 35, -71, 110, 105,
                        -101, -100, 116, 70, -87, 121, -53, 101, 80, 47, -25, 114, 88, 28, -113, 113, 111, -95, 104,
                        118, -59, -11, 22, 105, 68, 44, 100, 5, 77, 9, -21, 101, -116, 91, -102, 114, -75, 63, -79
                    ),
                    listOf(2, 3, 2, 3, 3, 2, 2, 2, 2, 4, 2, 3, 2, 4, 3, 3),
                    58
                )
                // The final false is passed unchanged to Log2.logMessage, just as in branch 18.
                Log2.logMessage(
                    tag,
                    decodeString(
                        byteArrayOf(
                            65, -128, -19, 112, 123, -124, 112, 12, -28, 62, 95, 32, -113, 24, -26, 40, 87, 42,
                            -25, 107, 122, 101, -29, -95, 90, 98, -40, 55, -91, 27, 86, -52, 70, 105, 119, 70, 4, -55,
                            101, -111, -6, -61, 119, -20, -4, -8, 32, 84, 100, -2, -106, 104, 98, 2, 117, 29, 97, -59,
                            96, 75, -82, 115, 9, 71, 32, -34, 122, 20, 37, 110, 32, -22, -99, 111, -90, -128, 91, 27,
                            116, 104, -80, -87, 4, 105, 107, 28, 102, -36, -9, 45, 105, 57, 41, 101, 24, 87, -76, 65,
                            100, -97, 77, -45, 2, 32, 127, 60, -48, 81, 116, 17, 57, -70, 120, 111, -15, -121, 32, 62,
                            -46, -73, 106, 115, -51, -99, 55, 101, 14, 0, -89, 110, 18, 63, -1, -122, 100, 8, 20, 47,
                            32, -73, 75, 115, 100, 34, -106, 97, -64, -99, 116, 21, 126, -35, 109, 97, 75, -15, 32,
                            -126, 81, 102, 85, 3, -48, -38, 114, -3, -78, 5, 111, -117, -107, 109, -6, -128, 85, 32, -9,
                            34, 83, -93, 0, 22, 68, 47, -15, 43, 75, -97, 86, 37, -7
                        ),
                        listOf(
                            2, 2, 4, 4, 4, 3, 4, 2, 4, 3, 3, 4, 4, 4, 2, 4, 3, 4, 4, 2, 3, 2, 4, 4, 4, 4, 2, 4, 3, 3,
                            4, 3, 3, 2, 2, 4, 2, 2, 4, 3, 2, 3, 2, 3, 3, 4
                        ),
                        191
                    ),
                    false
                )
                (target as SyncTrigger).trigger()
            }
            12 -> {
                val request = value as SyncRequest
                // The SyncRequest is wrapped in a ListSyncContinuation bound to the task's
                // processor, and that continuation is launched on the same processor's engine.
                val processor = (target as ScheduledTask).processor
                TaskCoordinator.launchProcessing(
                    processor.engine,
                    false,
                    false,
                    false,
                    false,
                    true,
                    ListSyncContinuation(processor, request, null),
                    15
                )
            }
            13 -> {
                val cardsController = target as CardsController
                // The value is ignored, and every emission clears the selection by writing null.
                cardsController.cardsHolder.selectedCard.value = null
            }
            14 -> {
                val update = value as SyncUpdate
                // Each SyncUpdate is passed straight to the target's syncItems, with no filtering
                // of empty or repeated updates.
                ItemsSyncManager.syncItems(target as ItemsSyncManager, update)
            }
            15 -> {
                // Delegates to submitPhone, which requires the value to be a String.
                submitPhone(value as String)
            }
            16 -> {
                val set = value as Set<*>
                val sessionManager2 = target as SessionManager2
                val stateFlow = sessionManager2.stateFlow
                // The emitted set replaces the session state wholesale, and nothing from the
                // previous value is kept.
                stateFlow.value = set
            }
            17 -> {
                // Each emission calls registerReceiver again, whatever the value is.
                ReceiverManager.registerReceiver(target as ReceiverManager)
            }
            18 -> {
                val connectionType = value as Boolean
                val routePrefix: String
                // The flag picks one of two route texts that end the log message below. It also
                // decides later whether a token is read.
                if (connectionType) {
                    routePrefix = decodeString(
                        byteArrayOf(
                            102, -127, -52, -32, 111, 75, 58, 114, 72, -30, -73, 101, 127, -108, 103, 127, 52,
                            114, -6, -104, 113, 111, -114, 24, 117, 74, -95, -31, 110, 59, -54, 100, 110, 2
                        ),
                        listOf(3, 2, 3, 2, 2, 3, 2, 3, 2, 2),
                        34
                    )
                } else {
                    routePrefix = decodeString(
                        byteArrayOf(
                            98, -67, -89, -11, 97, 4, 81, -86, 26, 99, -37, -37, 107, -125, 11, -38, 39, 103,
                            -108, 21, 62, 114, 52, -44, 111, -76, 117, 117, -70, 81, 110, 30, -113, -16, -72, 100,
                            101, -95
                        ),
                        listOf(3, 4, 2, 4, 3, 2, 2, 2, 4, 2),
                        38
                    )
                }

                val tag = decodeString(
                    byteArrayOf(
                        77, 100, -71, 111, 104, -84, -23, -93, 98, 40, -87, -100, 105, 83, -58, 108, 56, 99,
                        18, -36, 101, 22, -48, 83, 65, -62, 100, 63, 66, 8, 39, 107, -47, -3, 83, 112, 57, 20, 101,
                        55, -125, -3, 119, 114, -126, 65, 111, 118, -121, 27, 34, 85, 105, -38, -55, 99, -41, -17,
                        -13, -19, 101, 102, 100, 45, -101
                    ),
                    listOf(2, 4, 3, 2, 4, 2, 2, 4, 2, 3, 4, 3, 4, 2, 4, 4),
                    65
                )
                val messagePrefix = decodeString(
                    byteArrayOf(
                        65, -22, 71, -15, -91, 112, 14, -52, 112, 24, 99, -69, 81, 108, 90, -72, 105, 1, -113,
                        99, 54, -91, -64, -40, 97, -84, 28, 116, 45, 101, 105, -107, -82, -38, 111, -47, -80, -29,
                        -101, 110, 10, 91, 71, 84, 32, 17, -93, -123, 104, -116, -112, 38, 97, 106, 46, -25, 13,
                        115, 97, 44, 67, 32, -88, 33, 61, 106, 92, 29, 117, -16, 13, 115, -5, 75, 116, -74, -5, 32,
                        3, -49, 98, -54, -104, -66, 101, -122, -21, 99, 13, -111, 97, 93, 62, 109, 100, -58, -1,
                        101, 38, -106, 106, 32, 40, 103
                    ),
                    listOf(4, 2, 4, 2, 2, 4, 2, 2, 3, 4, 4, 3, 3, 4, 3, 3, 2, 2, 2, 2, 2, 3, 2, 2, 2, 3, 3, 2),
                    104
                )

                // The message is the decoded prefix followed directly by the chosen route text,
                // with no separator inserted between them.
                Log2.logMessage(
                    tag,
                    StringBuilder().append(messagePrefix).append(routePrefix).toString(),
                    false
                )
                val reporter = target as NetworkStatusReporter
                // A token is requested only when the flag is true. A false flag, or a null token,
                // leads to the token-less FieldsPayloadItem below.
                val s2 = if (connectionType) {
                    reporter.tokenProvider.currentToken()
                } else {
                    null
                }
                val currentTimeMillis = System.currentTimeMillis()
                // l is the time elapsed since Clock.startMillis. For example, with startMillis
                // 1000 and a current time of 6000, l is 5000, and both l and 6000 go into the
                // record.
                val l = currentTimeMillis - Clock.startMillis
                val time = if (s2 != null) {
                    SessionToken(l, currentTimeMillis, s2)
                } else {
                    FieldsPayloadItem(l, currentTimeMillis)
                }
                val processor = reporter.processor
                // The record, with or without a token, is saved through a SaveCacheCoroutine
                // launched on the reporter's processor engine.
                TaskCoordinator.launchProcessing(processor.engine, true, false, false, false, false, SaveCacheCoroutine(processor, time, null), 30)
            }
            19 -> {
                applyChanges(value)
            }
            else -> {
                // Every kind not listed above lands here, so the value must be a NetworkState. The
                // result of f_2 with that state and 14 is passed to the view model's
                // updateScreenState.
                val networkState = value as NetworkState
                val update = f_2(networkState, 14)
                val indicatorsViewModel = target as IndicatorsViewModel
                indicatorsViewModel.updateScreenState(update)
            }
        }
    }

    /**
     * Merges a set into the session's client map by mapping each element to itself. The current
     * map is read from client, and the merged map is written to state.
     */
    private suspend fun applyChanges(changes: Any?) {
        @Suppress("UNCHECKED_CAST")
        val set = changes as Set<Any?>
        // Each element of the set maps to itself.
        val destination = set.associateWith { it }
        val paymentSession = target as PaymentSession
        val stateFlow = paymentSession.state
        // The cast is unchecked, so a client value with other key or value types is not rejected
        // at this point.
        @Suppress("UNCHECKED_CAST")
        val currentClient = paymentSession.client.value as Map<Any?, Any?>
        // Map plus keeps the right-hand entry on duplicate keys. With a current map {a=1} and the
        // set {a, b}, the result is {a=a, b=b}.
        val newClient = currentClient + destination
        stateFlow.value = newClient
    }

    /**
     * Publishes the phone to hostFlow first, then stores the request body built from the same
     * phone in tokenFlow. Collectors of hostFlow can therefore see the new phone before tokenFlow
     * changes.
     */
    suspend fun submitPhone(phone: String) {
        val networkSyncClient = target as NetworkSyncClient
        val hostFlow = networkSyncClient.hostFlow
        hostFlow.value = phone
        val tokenFlow = networkSyncClient.tokenFlow
        val buildRequestBody = NetworkSyncClient.buildRequestBody(networkSyncClient, phone)
        tokenFlow.value = buildRequestBody
    }

    // Takes one byte, skips ahead by the next step, and decodes the taken bytes as UTF-8.
    private fun decodeString(bytes: ByteArray, steps: List<Int>, length: Int): String {
        val collected = ArrayList<Byte>()
        var index = 0
        var step = 0
        // length bounds the source index, not the output size, and once the steps run out every
        // remaining byte up to length is taken. For example, steps [2, 3] with length 8 take bytes
        // 0, 3 and 7. A length larger than bytes.size throws ArrayIndexOutOfBoundsException.
        while (index < length) {
            collected.add(bytes[index])
            index += 1
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        // The collected bytes are decoded together, so a multi-byte UTF-8 character comes out
        // intact only if all of its bytes were taken.
        return String(collected.toByteArray(), Charsets.UTF_8)
    }
}
