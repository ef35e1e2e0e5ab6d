/*
 * Turns one object into many small callbacks: handlerId picks a branch in invoke, which casts the
 * receiver held by the j_2 base and the single argument to the types that branch needs, then acts
 * on them. Some branches launch coroutines in a scope taken from the receiver, some update views
 * or navigation inside a fragment, some route stream or forwarding events, and some just call one
 * receiver method and return its result. The suspend-style branches take a Continuation as the
 * argument and may return COROUTINE_SUSPENDED. Branch 8 goes through checkSdkState, which
 * validates a configuration before anything is started.
 */
package app.bridge.handlers

import analytics.AuthAnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.n0_2
import auththeme.AuthTheme
import auththeme.ThemeColors
import bytes.ByteCollector
import codes.CodeItem
import codeview.CodeFragment
import commands.Command
import composeruntime.ComposableContent
import composeui.CompositionStrategies
import databinding.CodeBinding
import debuglog.DebugLog
import debuglog.DebugMessage
import dispatch.DispatchEvent
import dispatch.EventDispatcher
import forwarding.Forwarder
import images.ImageLoader
import images.ImageRequest
import interaction.TrackedInteraction
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nodes.InteractionTask
import nodes.InteractiveNode
import spay.payment.Pe_2
import observers.Observer
import queries.Query
import querystore.QueryStore
import requesthandling.RequestController
import requesthandling.RequestTask
import requests.Request
import ru.fp.sdk.corext.A1_2
import ru.fp.sdk.corext.O5_2
import ru.fp.sdk.corext.Z6_2
import ru.fp.sdk.corext.a0_2
import ru.fp.sdk.corext.a9_2
import ru.fp.sdk.corext.c2_2
import ru.fp.sdk.corext.e7_2
import ru.fp.sdk.corext.h1_2
import ru.fp.sdk.corext.h3
import ru.fp.sdk.corext.o5_2
import ru.fp.sdk.corext.r4_2
import ru.fp.sdk.corext.s3_2
import ru.fp.sdk.corext.t9_2
import ru.fp.sdk.corext.x2_2
import ru.fp.sdk.corext.z8
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository
import ru.evtatia.sdk.kassa.payments.contract.P_2
import ru.evtatia.sdk.kassa.payments.contract.T_2
import ru.evtatia.sdk.kassa.payments.contract.V_2
import ru.evtatia.sdk.kassa.payments.contract.X_2
import ru.evtatia.sdk.kassa.payments.contract.e0_2
import ru.evtatia.sdk.kassa.payments.ui.DialogTopBar
import ru.evtatia.sdk.kassa.payments.ui.MainDialogFragment
import ru.evtatia.sdk.kassa.payments.ui.changeViewWithAnimation
import ru.evtatia.sdk.kassa.payments.ui.color.getMSDKTheme
import ru.evtatia.sdk.kassa.payments.ui.compose.isUiModeDark
import ru.evtatia.sdk.kassa.payments.ui.isTablet
import ru.evtatia.sdk.yoopinning.CertRepositoryImpl
import screens.ScreenController
import screens.ScreenEvent
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayMethod
import spay.sdk.api.model.SPaymentRequest
import streams.CompleteEvent
import streams.StreamEvent
import streams.StreamHub
import streams.SubscribeEvent
import streams.UnsubscribeEvent
import streams.ValueEvent
import transitions.ScreenAction

/**
 * handlerId is fixed at construction and chooses the branch on every invoke call. The other
 * constructor values go only to the j_2 superclass, and invoke reads receiver from there. A
 * receiver or argument that does not match the branch's expected types fails with
 * ClassCastException at the first cast.
 */
class HandlerAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val handlerId: Int
) : j_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {

    // Validates the SDK configuration and, when it is usable, marks the SDK active and starts it.
    private fun checkSdkState(p1: Any?): Any {
        // Starts true, and any rejected check below sets it false. Only a config that passes every
        // check reaches the start step at the end of the method.
        var isValid = true
        val request = p1 as r4_2
        val launcher = receiver as e7_2
        // Takes the config through two value holders: request.d.value must be a z8, and its
        // e.value must be an h1_2. Any other type stops the method with ClassCastException before
        // a check runs.
        val config = (request.d.value as z8).e.value as h1_2
        val components = launcher.a
        // The state is read from components.e. The activation step further down writes to
        // components.d instead.
        val currentState = (components.e.value as a0_2).a.a.value as ru.fp.sdk.corext.global.f_2
        val activeState = ru.fp.sdk.corext.global.f_2.ACTIVE
        // When the state is already ACTIVE, the only work done is passing a0_2.a(currentState) to
        // a0_2.b. No config check runs and nothing is launched again.
        if (currentState == activeState) {
            a0_2.b(a0_2.a(currentState))
        } else {
            // The cast result is thrown away, so this line does nothing except fail with
            // ClassCastException when the holder holds another type.
            components.e.value as a0_2
            // First check: a config.a that is empty or contains only whitespace is rejected at
            // once. The other fields are not looked at.
            if (config.a.isBlank()) {
                // The text passed to a0_2.b is built from this array by the stepped loop below,
                // not read from it directly.
                val encoded = byteArrayOf(99, -24, -16, 2, 117, 65, 78, 14, 115, -123, -80, 116, -57, -17, 111, 8, 91, 32, 109, 117,
                        -126, -88, -44, 101, 57, 44, 126, 114, 4, -38, -64, -15, 32, 91, -128, 105, 105, 121, -25, -7,
                        -83, 100, 101, -31, -26, 34, 32, -105, -9, 41, 105, -85, 55, 115, 79, 46, 41, 32, -16, -36, -42,
                        98, -14, -109, 108, -117, -90, 99, -108, 97, -46, -106, 17, 110, 31, -86, -93, 107, -11, -86,
                        11)
                // Each entry is the gap added to the index after a byte is collected. Once the
                // list runs out, only the value returned by ByteCollector.collect moves the index
                // forward.
                val steps = listOf(3, 3, 2, 2, 3, 4, 3, 4, 3, 4, 4, 3, 2, 3, 3, 2, 4, 3, 3, 3)
                val decoded = ArrayList<Byte>()
                var index = 0
                var stepIndex = 0
                // The loop ends as soon as the index reaches 81. Each pass sends the byte at the
                // current index to ByteCollector.collect, which appends to decoded and returns the
                // next index.
                while (index < 81) {
                    index = ByteCollector.collect(encoded[index], decoded, index, 1)
                    if (stepIndex < steps.size) {
                        index += steps[stepIndex]
                        stepIndex++
                    }
                }
                // The collected bytes are read as UTF-8, and the resulting text is what a0_2.b
                // receives for this rejection.
                a0_2.b(String(decoded.toByteArray(), Charsets.UTF_8))
                isValid = false
            } else if (!config.b.isBlank()) {
                var hasEncryptedFormat = false
                // Scans config.i until the first a9_2 whose c set contains FORMAT_ENCRYPTED.
                // Outputs of type o5_2, h3 and c2_2 count as not matching, and any other output
                // type throws NoWhenBranchMatchedException.
                for (output in config.i) {
                    val contains: Boolean
                    if (output is a9_2) {
                        contains = output.c.contains(ru.fp.sdk.corext.global.g_2.FORMAT_ENCRYPTED)
                    } else {
                        if (output !is o5_2 && output !is h3 && output !is c2_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        contains = false
                    }
                    if (contains) {
                        hasEncryptedFormat = true
                        break
                    }
                }
                // In this branch, any output that asks for the encrypted format rejects the
                // config, and a0_2.b gets the text built from the array below.
                if (hasEncryptedFormat) {
                    val encoded = byteArrayOf(111, 42, 109, -92, 110, 116, -25, 17, -113, 101, -4, -81, 13, -27, 32, -40, -14, 106,
                            -52, 111, -7, -5, 37, -58, 114, 24, 114, -90, 32, 87, 5, 74, 109, 121, 44, 106, 97, -101,
                            86, 110, 105, -115, 121, -97, 87, 32, -111, -90, 97, -69, 30, 116, -102, -6, 64, 116, 34,
                            116, 114, -10, -73, 105, 32, 118, -118, -37, 98, -10, 34, -105, 117, 119, 26, -86, 116, -27,
                            5, 84, 22, 101, -122, 106, 119, 103, 115, -24, 14, 32, -82, -8, -18, 114, -115, -112, 124,
                            101, 6, -50, 109, 113, 127, -19, 117, -78, 63, 119, 105, -75, 79, 114, 120, -71, -26, 6,
                            101, 124, -45, 113, 37, 32, 70, 71, -50, 101, 81, -73, 18, 32, 110, -99, 101, -69, 99, -55,
                            33, 13, 53, 114, -44, 68, 121, 126, 30, 112, -90, -84, 116, 76, -61, 85, 6, 105, 121, 73,
                            -127, 111, -94, -1, -119, 110, 21, -34, 9, 102, 44, 91, -19, 32, 98, 117, 116, 32, 110, 111,
                            32, 112, 117, 98, 108, 105, 99, 32, 107, 101, 121, 32, 105, 115, 32, 115, 101, 116)
                    // These are gap values for the 192-bound loop that follows. The
                    // collect-then-step pattern is the same as in the first rejection.
                    val steps = listOf(3, 4, 4, 4, 4, 3, 3, 3, 2, 2, 2, 2, 2, 3, 2, 2, 4, 3, 3, 4, 4, 2, 3, 3, 3, 2, 3,
                            2, 4, 4, 3, 4, 3, 4, 2, 2, 2, 4, 3, 3, 4, 2)
                    val decoded = ArrayList<Byte>()
                    var index = 0
                    var stepIndex = 0
                    while (index < 192) {
                        index = ByteCollector.collect(encoded[index], decoded, index, 1)
                        if (stepIndex < steps.size) {
                            index += steps[stepIndex]
                            stepIndex++
                        }
                    }
                    a0_2.b(String(decoded.toByteArray(), Charsets.UTF_8))
                    isValid = false
                } else {
                    // Only an empty config.k lets the checks continue. If it has any element,
                    // A1_2.H is called with the first one and then NullPointerException is thrown.
                    val extras = config.k.iterator()
                    if (extras.hasNext()) {
                        A1_2.H(extras.next())
                        throw NullPointerException()
                    }
                    // A config that asks for either call capability must also provide config.r.
                    // Without either capability, config.r may be null.
                    val capabilities = config.d
                    val hasBroadcast = capabilities.contains(ru.fp.sdk.corext.global.c_2.CallBroadcastCapability)
                    val hasScreening = capabilities.contains(ru.fp.sdk.corext.global.c_2.CallScreeningCapability)
                    // Example: capabilities containing only CallScreeningCapability with r == null
                    // is rejected here. The same set with a non-null r passes, and the method goes
                    // on to activation.
                    if ((hasBroadcast || hasScreening) && config.r == null) {
                        val encoded = byteArrayOf(67, 52, -35, 97, -26, 66, 48, 49, 108, 67, 105, 97, 13, 108, 38, -80, 32, 40, 29,
                                82, 17, 99, -71, -110, 111, -1, -112, 112, 110, 119, 94, 76, -33, 102, 55, -30, 53, 92,
                                105, -100, 84, 103, 2, -27, 32, -15, -91, 18, -93, 105, -95, 74, 115, -75, 44, 60, 32,
                                37, -14, 114, -28, 65, 101, -61, -67, 113, 37, 21, 1, -25, 117, 41, 89, 25, 105, 117,
                                11, 114, 101, -46, 37, -33, 101, 27, 74, 122, 48, 100, -50, -69, 101, 32, -81, 30, 102,
                                -106, -124, -39, 104, 111, -24, -10, -18, 114, 0, -77, -75, 32, -6, 99, -26, -34, 67,
                                -6, 15, -96, 97, 77, 60, 108, -74, 115, -27, 44, 108, 28, -101, 66, 19, 54, 80, 114,
                                -95, 26, 93, -21, 111, -72, 104, 97, -96, -113, 100, 109, -108, 73, 99, -26, -44, 97,
                                41, -34, 35, 110, 115, -10, -9, 11, 11, 116, 65, 17, -53, 67, -128, 103, 97, -58, 61,
                                23, 97, 112, -51, -74, 55, 97, 9, 82, 98, 74, 20, -98, -17, 105, 93, 75, -26, 108, 85,
                                125, 105, -80, 73, -31, -7, 116, -91, -53, 113, 121, 32, 111, 114, 32, 67, 97, 108, 108,
                                83, 99, 114, 101, 101, 110, 105, 110, 103, 67, 97, 112, 97, 98, 105, 108, 105, 116, 121)
                        // These are gap values for the 227-bound loop below. Entries beyond what
                        // the loop consumes are never read.
                        val steps = listOf(2, 4, 4, 2, 4, 2, 3, 4, 4, 2, 2, 4, 2, 3, 2, 2, 2, 4, 3, 2, 4, 4, 3, 2, 4, 3,
                                3, 4, 3, 2, 4, 2, 3, 4, 2, 2, 3, 2, 4, 4, 3, 2, 4, 3, 2, 4, 3, 2, 4, 3)
                        val decoded = ArrayList<Byte>()
                        var index = 0
                        var stepIndex = 0
                        while (index < 227) {
                            index = ByteCollector.collect(encoded[index], decoded, index, 1)
                            if (stepIndex < steps.size) {
                                index += steps[stepIndex]
                                stepIndex++
                            }
                        }
                        a0_2.b(String(decoded.toByteArray(), Charsets.UTF_8))
                        isValid = false
                    }
                }
            } else {
                // Reached when config.a is present but config.b is blank. The text passed to
                // a0_2.b is built with the same stepped loop, bounded at 77.
                val encoded = byteArrayOf(116, -108, -112, 29, -11, 97, 30, -39, 114, -108, 8, 119, 103, -87, -124, 47, -97, 101, 29,
                        -68, 116, -57, 117, 32, -80, -72, 117, 97, -31, -126, 114, 101, 60, -48, 108, 51, -46, 0, -44,
                        32, -6, -122, -9, 105, 30, -94, 62, 127, 115, -43, -59, 10, 32, -8, -24, 98, -125, 104, 17, 26,
                        108, 65, 92, -19, 44, 97, -30, -82, -47, 110, -98, -45, 107, 48, 78, 100, -100)
                val steps = listOf(4, 2, 3, 4, 2, 2, 2, 3, 3, 4, 3, 4, 3, 2, 4, 4, 3, 2, 4)
                val decoded = ArrayList<Byte>()
                var index = 0
                var stepIndex = 0
                while (index < 77) {
                    index = ByteCollector.collect(encoded[index], decoded, index, 1)
                    if (stepIndex < steps.size) {
                        index += steps[stepIndex]
                        stepIndex++
                    }
                }
                a0_2.b(String(decoded.toByteArray(), Charsets.UTF_8))
                isValid = false
            }
            // Activation happens only here. The state flow is set to ACTIVE and the c flow to
            // s3_2.a before the Pe_2 block is launched.
            if (isValid) {
                val stateFlows = components.d.value as x2_2
                stateFlows.a.value = activeState
                stateFlows.c.value = s3_2.a
                val scope = launcher.c.value as ru.fp.sdk.corext.i
                val startBlock = Pe_2(launcher, request, null, 25)
                // Dispatchers.Main.immediate runs the block at once when the caller is already on
                // the main thread, and dispatches to it otherwise. The launch call returns without
                // waiting for the block.
                scope.launch(Dispatchers.Main.immediate, block = startBlock as suspend CoroutineScope.() -> Unit)
            }
        }
        // Every path that does not throw returns Unit. The result of the checks is seen only
        // through a0_2.b calls and the state flows.
        return Unit
    }

    /**
     * Each branch returns either Unit or the value produced by the receiver call it wraps.
     * Branches 7 and 11 can also return the COROUTINE_SUSPENDED marker.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (handlerId) {
            0 -> {
                val command = p1 as Command
                val controller = receiver as CommandController
                // Launches CommandTask in the scope that n0_2.k returns for the controller. invoke
                // returns Unit without waiting for the command to run.
                n0_2.k(controller).launch(block = CommandTask(command, controller, null) as suspend CoroutineScope.() -> Unit)
                return unit
            }
            1 -> {
                val request = p1 as Request
                val controller = receiver as RequestController
                // Same pattern as branch 0, but with RequestTask. The controller is passed first
                // and the request second.
                n0_2.k(controller).launch(block = RequestTask(controller, request, null) as suspend CoroutineScope.() -> Unit)
                return unit
            }
            2 -> {
                val item = p1 as CodeItem
                val fragment = receiver as CodeFragment
                // Stores the code as the selection and clears any previously selected entry before
                // the views change.
                val code = item.code
                fragment.selectedCode = code
                fragment.selectedEntry = null
                (fragment.binding() as CodeBinding).detailsView.visibility = 0
                val binding = fragment.binding() as CodeBinding
                // Radix-16 text in upper case with a 0x prefix. Code 255 becomes 0xFF, and a
                // negative Int such as -1 keeps its sign, giving 0x-1.
                val hex = code.toString(16).uppercase(Locale.ROOT)
                binding.codeText.text = "0x" + hex
                (fragment.binding() as CodeBinding).emptyView.visibility = 8
                fragment.showItem(item)
                return unit
            }
            3 -> {
                val event = p1 as DispatchEvent
                val dispatcher = receiver as EventDispatcher
                // Hands the event to the dispatcher's channel and returns Unit. Nothing here waits
                // for the event to be handled.
                dispatcher.channel.post(event)
                return unit
            }
            4 -> {
                val query = p1 as Query
                // Returns whatever processQuery produces, unchanged.
                return (receiver as QueryStore).processQuery(query)
            }
            5 -> {
                val query = p1 as Query
                // Returns whatever discardQuery produces, unchanged.
                return (receiver as QueryStore).discardQuery(query)
            }
            6 -> {
                val event = p1 as StreamEvent
                // A null observers map means the hub has already completed. Every event kind below
                // checks for that before touching observers.
                val hub = receiver as StreamHub
                if (event is SubscribeEvent) {
                    val observers = hub.observers
                    val observer = event.observer
                    val subscription = event.subscription
                    // Subscribing after completion gets no values: the observer is completed at
                    // once and the subscription's onDispose runs with that subscription.
                    if (observers == null) {
                        observer.onComplete()
                        subscription.onDispose.invoke(subscription)
                    } else {
                        // Registers the observer under its subscription, so a later
                        // UnsubscribeEvent can remove it by key.
                        observers.put(subscription, observer)
                        hub.onObserverAdded(observer)
                    }
                } else if (event is ValueEvent) {
                    val value = event.value
                    // The hub sees the value before any observer, and observers get it in the
                    // map's iteration order. After completion only hub.onValue runs.
                    hub.onValue(value)
                    val observers = hub.observers
                    if (observers != null) {
                        for (observer: Observer in observers.values) {
                            observer.onNext(value)
                        }
                    }
                } else if (event is CompleteEvent) {
                    val observers = hub.observers
                    if (observers != null) {
                        // Completes each observer and then runs its subscription's onDispose, in
                        // that order, one entry at a time.
                        for (entry in observers.entries) {
                            val subscription = entry.key
                            entry.value.onComplete()
                            subscription.onDispose.invoke(subscription)
                        }
                    }
                    // Clearing the map makes later subscribers complete immediately and later
                    // values reach only hub.onValue.
                    hub.observers = null
                } else {
                    // Any event that is not one of the four known kinds throws
                    // NoWhenBranchMatchedException.
                    if (event !is UnsubscribeEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val observers = hub.observers
                    if (observers != null) {
                        // Removal neither completes the observer nor runs onDispose. An unknown
                        // subscription, or one arriving after completion, is ignored.
                        observers.remove(event.subscription)
                    }
                }
                return unit
            }
            7 -> {
                val continuation = p1 as Continuation<Any?>
                val logger = receiver as Z6_2
                // The text passed to logger.e is built from this array by the stepped loop below.
                val encoded = byteArrayOf(116, -56, -66, 104, -4, 54, 95, 101, -18, 22, 2, -29, 114, -86, -10, 101, -60, 66, 79,
                        49, 32, -4, -14, -106, -110, 97, -33, 113, 64, -105, 114, -61, -93, -39, -10, 101, 68, 72,
                        -13, 32, -81, 99, 54, -12, 110, -5, 60, 111, 65, -30, -77, -89, 32, -7, 64, -106, 65, 108,
                        -124, -87, 58, 111, -76, -51, 112, 103, -67, -99, -85, 115, 31, -104, 32, -125, 74, -112,
                        101, 102, 91, -122, 111, -77, 14, 114, 60, -95, 32, -124, -82, -36, 116, -65, 19, 111, 98,
                        -60, 111, 16, 5, 45, 65, 32, -70, 68, -20, -115, 108, -77, 68, 111, 113, -49, 83, -75, 110,
                        -104, -12, -33, 103, -108, -62, -108, 32, -65, -38, 127, -122, 112, 12, 85, -33, -30, 101,
                        27, 119, 114, -13, -17, 105, 45, 105, 120, 111, 10, 88, -11, 100, 102, 97, 2, -67, 44, 8,
                        127, -66, 98, 32, 73, -92, 115, 10, 37, 90, 101, -101, 113, 35, 31, 110, 120, -9, -56, -30,
                        100, -104, 20, 115, 32, -62, -112, -73, 113, 115, -110, -9, -30, 18, 101, 12, -19, 114, 118,
                        105, 99, 101, 32, 109, 101, 115, 115, 97, 103, 101, 32, 116, 111, 32, 117, 112, 100, 97,
                        116, 101, 32, 108, 111, 103, 32, 108, 101, 118, 101, 108)
                val steps = listOf(2, 3, 4, 2, 4, 4, 4, 4, 3, 4, 2, 4, 4, 3, 3, 3, 2, 4, 2, 2, 2, 3, 2, 2, 4, 4, 2, 4,
                        3, 3, 4, 4, 2, 2, 3, 3, 4, 4, 2, 3, 4, 4, 3, 4, 4, 2)
                val decoded = ArrayList<Byte>()
                var stepIndex = 0
                var index = 0
                while (index < 223) {
                    index = ByteCollector.collect(encoded[index], decoded, index, 1)
                    if (stepIndex < steps.size) {
                        index += steps[stepIndex]
                        stepIndex++
                    }
                }
                // logger.e receives the first built text before the message for logger.c is put
                // together.
                logger.e(String(decoded.toByteArray(), Charsets.UTF_8))
                val builder = StringBuilder()
                // This second array gives the prefix of the message. It is built with the same
                // collect-then-step loop, bounded at 87.
                val encodedPrefix = byteArrayOf(67, 54, 12, 111, 11, -25, 38, 110, 78, -106, 15, 112, 116, 111, 20, -104, -95, 105,
                        78, 46, 111, 110, -30, 75, 102, 117, -105, 73, 10, 101, -102, 102, 95, 68, 32, -49, -84,
                        -26, 119, 90, -125, 17, 105, 123, -66, -84, -54, 116, -74, -28, -62, -115, 104, 45, 47, 43,
                        -107, 32, -102, 11, -56, 90, 108, 68, 20, -123, 94, 101, -40, 54, -66, 9, 118, -45, 83, 101,
                        21, 15, -45, 108, 108, 80, 23, -122, 32, -5, 102)
                val prefixSteps = listOf(2, 3, 4, 4, 3, 3, 3, 4, 3, 3, 4, 4, 4, 4, 4, 4, 2, 3, 4, 2)
                val decodedPrefix = ArrayList<Byte>()
                var prefixIndex = 0
                var prefixStepIndex = 0
                while (prefixIndex < 87) {
                    prefixIndex = ByteCollector.collect(encodedPrefix[prefixIndex], decodedPrefix, prefixIndex, 1)
                    if (prefixStepIndex < prefixSteps.size) {
                        prefixIndex += prefixSteps[prefixStepIndex]
                        prefixStepIndex++
                    }
                }
                // The message is the built prefix followed by t9_2.c applied to logger.g.value,
                // which must be an O5_2.
                val message = builder.append(String(decodedPrefix.toByteArray(), Charsets.UTF_8))
                        .append(t9_2.c(logger.g.value as O5_2)).toString()
                val send: suspend () -> Any? = { logger.c(message) }
                // Runs the suspend lambda on the caller's thread without a dispatcher, using the
                // continuation that was passed in. It returns COROUTINE_SUSPENDED if logger.c
                // suspends.
                val result = send.startCoroutineUninterceptedOrReturn(continuation)
                // When logger.c completes without suspending, its result is dropped and Unit is
                // returned instead.
                return if (result === COROUTINE_SUSPENDED) result else unit
            }
            8 -> {
                return checkSdkState(p1)
            }
            9 -> {
                // Branches 9 and 10 do the same thing: the string goes straight to the receiver's
                // e method.
                val str = p1 as String
                (receiver as Z6_2).e(str)
                return unit
            }
            10 -> {
                val str = p1 as String
                (receiver as Z6_2).e(str)
                return unit
            }
            11 -> {
                val continuation = p1 as Continuation<Any?>
                val repository = receiver as SessionTicketRepository
                val ticketRequest: suspend () -> Any? = { repository.sessionTicket() }
                // Unlike branch 7, the ticket result itself is returned when the call does not
                // suspend. Otherwise the suspended marker is returned.
                return ticketRequest.startCoroutineUninterceptedOrReturn(continuation)
            }
            12 -> {
                val state = p1 as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.F_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.b_2
                // On phones the state change is animated in the container from g().b. On tablets
                // the ScreenAction runs directly without animation.
                val tablet = fragment.isTablet()
                val action = ScreenAction(28, state, fragment)
                if (!tablet) {
                    fragment.changeViewWithAnimation(fragment.g().b as FrameLayout, action)
                } else {
                    action.invoke()
                }
                return unit
            }
            13 -> {
                val effect = p1 as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.C_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.b_2
                if (effect is ru.evtatia.sdk.kassa.payments.confirmation.sberpay.B_2) {
                    val applicationContext = fragment.requireContext().applicationContext
                    val isReady: Boolean
                    // When q_2.a is false, no check runs and the SDK counts as not ready.
                    if (!ru.evtatia.sdk.kassa.payments.confirmation.sberpay.q_2.a) {
                        isReady = false
                    } else {
                        val readinessCheck = ru.evtatia.sdk.kassa.payments.confirmation.sberpay.o(applicationContext, null)
                        // runBlocking holds the calling thread until the o readiness block
                        // finishes, and its Boolean becomes isReady.
                        isReady = runBlocking(EmptyCoroutineContext, readinessCheck as suspend CoroutineScope.() -> Boolean)
                    }
                    val logMessage = "is ready: " + isReady
                    val debugMessage = DebugMessage("EvtatiaSberPaySdk", logMessage, 1)
                    // The debug message is created every time but only invoked while
                    // DebugLog.enabled is true.
                    if (DebugLog.enabled) {
                        debugMessage.invoke()
                    }
                    if (isReady) {
                        // Builds the payment from the effect's fields in a different order than
                        // they are declared: a goes as the key, c as login, d as order and b as
                        // the invoice id. The host app's package name and an f_2 callback bound to
                        // the fragment are added.
                        val instance = SPaySdkApp.getInstance()
                        val method = SPayMethod.WithBankInvoiceId
                        val context = fragment.requireContext()
                        val packageName = fragment.requireContext().packageName
                        val callback = ru.evtatia.sdk.auth.utils.f_2(fragment, 2)
                        val bankInvoiceId = effect.b
                        val apiKey = effect.a
                        val merchantLogin = effect.c
                        val orderId = effect.d
                        instance.pay(method,
                                SPaymentRequest(context, apiKey, merchantLogin, orderId, bankInvoiceId, packageName, null, callback))
                    } else {
                        // runCatching swallows any failure while building or showing the not-ready
                        // screen, so that error never reaches the caller.
                        runCatching {
                            val router = fragment.c
                            val text = fragment.getString(R.string.ym_sber_sdk_not_ready)
                            val screen = ru.evtatia.sdk.kassa.payments.navigation.l_2(text)
                            (router as ru.evtatia.sdk.kassa.payments.navigation.a_2).b(screen)
                        }
                    }
                } else {
                    // For an A_2 effect, the parent dialog is dismissed only when it is a
                    // MainDialogFragment. Any other effect type throws.
                    if (effect !is ru.evtatia.sdk.kassa.payments.confirmation.sberpay.A_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val dialog = fragment.parentFragment as? MainDialogFragment
                    dialog?.dismiss()
                }
                return unit
            }
            14 -> {
                val error = p1 as Throwable
                (receiver as ru.evtatia.sdk.kassa.payments.confirmation.sberpay.b_2).h(error)
                return unit
            }
            15 -> {
                val state = p1 as e0_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.contract.n_2
                // Same phone-versus-tablet split as branch 12, but the container is g().m and the
                // ScreenAction is built with 29.
                val tablet = fragment.isTablet()
                val action = ScreenAction(29, state, fragment)
                if (!tablet) {
                    val rootContainer = fragment.g().m
                    fragment.changeViewWithAnimation(rootContainer, action)
                } else {
                    action.invoke()
                }
                return unit
            }
            16 -> {
                val effect = p1 as X_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.contract.n_2
                // T_2 and V_2 both lead to the same tokenize screen built from their input.
                if (effect is T_2) {
                    val tokenizeInput = effect.a
                    fragment.j(ru.evtatia.sdk.kassa.payments.navigation.o(tokenizeInput))
                } else if (effect is V_2) {
                    val tokenizeInput = effect.a
                    fragment.j(ru.evtatia.sdk.kassa.payments.navigation.o(tokenizeInput))
                } else if (effect == P_2.c) {
                    // For P_2.c, the parent fragment manager's O() is called before navigating to
                    // j_2. Any effect other than P_2.b throws.
                    fragment.parentFragmentManager.O()
                    fragment.j(ru.evtatia.sdk.kassa.payments.navigation.j_2())
                } else {
                    if (effect != P_2.b) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.j(ru.evtatia.sdk.kassa.payments.navigation.p_2.b)
                }
                return unit
            }
            17 -> {
                val option = p1 as ru.evtatia.sdk.kassa.payments.paymentOptionList.v_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
                val loader = ImageLoader.get()
                // The option's a() text is parsed as the image URI.
                val uri = Uri.parse(option.a())
                val imageRequest = ImageRequest(loader, uri)
                val drawable = (fragment.g().d as DialogTopBar).logo.drawable
                // The request must not already have a placeholder resource id, because the current
                // logo drawable is set as the placeholder next.
                if (imageRequest.placeholderResId != 0) {
                    throw IllegalStateException("Placeholder image already set.")
                }
                // Using the current logo as the placeholder keeps it visible until the new image
                // has loaded into the same view.
                imageRequest.placeholderDrawable = drawable
                imageRequest.into((fragment.g().d as DialogTopBar).logo)
                val tablet = fragment.isTablet()
                // The action is built with 3 and the option. It runs with animation in g().c on
                // phones and directly on tablets.
                val action = ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2(3, option, fragment)
                if (!tablet) {
                    fragment.changeViewWithAnimation(fragment.g().c as FrameLayout, action)
                } else {
                    action.invoke()
                }
                return unit
            }
            18 -> {
                val effect = p1 as ru.evtatia.sdk.kassa.payments.paymentOptionList.p_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
                // Maps each effect kind to a navigation target. Only j_2 passes its own flag d;
                // the other h calls pass false.
                if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.j_2) {
                    val paymentOption = effect.c
                    val optionId = effect.a
                    val instanceId = effect.b
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.e_2(optionId, instanceId, paymentOption), effect.d)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.k_2) {
                    val tokenizeInput = effect.a
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.o(tokenizeInput), false)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.i) {
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.g_2.b, false)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.h_2) {
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.p_2.b, false)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.n_2) {
                    val linkedCard = effect.a
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.t_2(linkedCard), false)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.m_2) {
                    val instrument = effect.a
                    fragment.h(ru.evtatia.sdk.kassa.payments.navigation.s_2(instrument), false)
                } else if (effect is ru.evtatia.sdk.kassa.payments.paymentOptionList.l_2) {
                    // l_2 and o both hand effect.a to fragment.j. They differ only in the flag,
                    // which is false for l_2 and true for o.
                    fragment.j(effect.a, false)
                } else {
                    // Any effect outside the listed kinds throws NoWhenBranchMatchedException.
                    if (effect !is ru.evtatia.sdk.kassa.payments.paymentOptionList.o) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.j(effect.a, true)
                }
                return unit
            }
            19 -> {
                val error = p1 as Throwable
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
                // Makes the error view the first child of container g().c. Only the first child is
                // checked or replaced.
                val errorComposeView = fragment.j
                val childAt = (fragment.g().c as FrameLayout).getChildAt(0)
                if (childAt != null) {
                    // If the error view is already first, nothing is added or removed. This avoids
                    // adding the same view twice.
                    if (childAt !== errorComposeView) {
                        (fragment.g().c as FrameLayout).removeView(childAt)
                        (fragment.g().c as FrameLayout).addView(errorComposeView)
                    }
                } else {
                    (fragment.g().c as FrameLayout).addView(errorComposeView)
                }
                val composeView = fragment.j
                // The composition strategy is set before setContent, so the error content is
                // composed with it.
                composeView.setViewCompositionStrategy(CompositionStrategies.standard)
                // The content is rebuilt on every error so it shows the latest Throwable. The key
                // passed to ComposableContent is kept exactly as given.
                val errorContent = ru.evtatia.sdk.kassa.payments.paymentOptionList.A_2(fragment, error, 1)
                composeView.setContent(ComposableContent(errorContent, -449981436, true) as @Composable () -> Unit)
                return unit
            }
            20 -> {
                // Both values are truncated to Int before adding. A receiver of 2.9 and an
                // argument of 3 give 5, and Int overflow wraps around.
                val intValue = (p1 as Number).toInt()
                return (receiver as Number).toInt() + intValue
            }
            21 -> {
                val authEvent = p1 as ru.evtatia.sdk.kassa.payments.userAuth.t_2
                val fragment = receiver as ru.evtatia.sdk.kassa.payments.userAuth.f_2
                // An r_2 event starts authentication, either by building a fresh config (q_2) or
                // by reusing the intent held in fragment.e (p_2).
                if (authEvent is ru.evtatia.sdk.kassa.payments.userAuth.r_2) {
                    val authType = authEvent.a
                    if (authType is ru.evtatia.sdk.kassa.payments.userAuth.q_2) {
                        val auth = EvtaTiaAuth
                        auth.initAnalyticsLogger(AuthAnalyticsLogger(fragment, 27))
                        val origin = Config.Origin.WALLET
                        val type = Config.ProcessType.LOGIN
                        val paymentParameters = fragment.c
                        // requireNotNull throws IllegalArgumentException when the payment
                        // parameters have no auth center client id, so no auth intent is built.
                        val authCenterClientId = requireNotNull(paymentParameters.authCenterClientId)
                        val hostProvider = fragment.d
                        val host = hostProvider.a()
                        // A non-empty host from the provider replaces the default API host. Null
                        // or empty falls back to the built-in default.
                        val apiHost = if (host != null && host.length != 0) host else "https://evtatia.ru"
                        val hostProviderAgain = fragment.d
                        val hostAgain = hostProviderAgain.a()
                        // Debug mode is on exactly when the provider gives a non-empty host. For
                        // example, "" gives the default host with debug off.
                        val isDebugMode = !(hostAgain == null || hostAgain.length == 0)
                        val supportEmail = fragment.getString(R.string.ym_support_email)
                        val supportHelpUrl = fragment.getString(R.string.ym_support_help_url)
                        val supportPhone = fragment.getString(R.string.ym_support_phone)
                        val context = fragment.requireContext()
                        val userAgent = ru.evtatia.sdk.kassa.payments.http.d_2.a(context)
                        val themeContext = fragment.requireContext()
                        val uiModeDark = themeContext.isUiModeDark()
                        val msdkTheme = getMSDKTheme()
                        val themeColors = ThemeColors(msdkTheme)
                        val authTheme = AuthTheme(uiModeDark, themeColors, null)
                        val offerNoEmail = fragment.getString(R.string.auth_remote_config_offer_no_email)
                        val offerHasEmail = fragment.getString(R.string.auth_remote_config_offer_has_email)
                        // The remote config holds false and the two offer texts taken from string
                        // resources.
                        val remoteConfig = RemoteConfig(false, offerNoEmail, offerHasEmail)
                        val config = Config(origin, authCenterClientId, null, null, type, null, null, authTheme,
                                apiHost, isDebugMode, supportEmail, supportHelpUrl, supportPhone, userAgent, remoteConfig)
                        val authContext = fragment.requireContext()
                        val intent = auth.auth(authContext, config)
                        // The intent built by auth.auth is passed to fragment.h.a.
                        fragment.h.a(intent)
                    } else {
                        if (authType !is ru.evtatia.sdk.kassa.payments.userAuth.p_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        // For p_2, the intent already held in fragment.e.value is passed to
                        // fragment.g.a. No new config is built.
                        val intent = fragment.e.value as Intent
                        fragment.g.a(intent)
                    }
                } else if (authEvent == ru.evtatia.sdk.kassa.payments.userAuth.s_2.b) {
                    // s_2.b and s_2.a post SUCCESS or CANCEL under the same result key and extra
                    // name, so one listener receives both outcomes.
                    val result = ru.evtatia.sdk.kassa.payments.navigation.f_2.SUCCESS
                    fragment.setFragmentResult("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.MONEY_AUTH_RESULT_KEY",
                            bundleOf(Pair("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.MONEY_AUTH_RESULT_EXTRA", result)))
                } else if (authEvent == ru.evtatia.sdk.kassa.payments.userAuth.s_2.a) {
                    val result = ru.evtatia.sdk.kassa.payments.navigation.f_2.CANCEL
                    fragment.setFragmentResult("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.MONEY_AUTH_RESULT_KEY",
                            bundleOf(Pair("ru.evtatia.sdk.kassa.payments.impl.paymentAuth.MONEY_AUTH_RESULT_EXTRA", result)))
                } else if (authEvent != ru.evtatia.sdk.kassa.payments.userAuth.s_2.c) {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }
            22 -> {
                val path = p1 as String
                val certRepositoryImpl = receiver as CertRepositoryImpl
                // Branches 22 and 23 both return the result of certRepositoryImpl.b(path).
                return certRepositoryImpl.b(path)
            }
            23 -> {
                val path = p1 as String
                val certRepositoryImpl = receiver as CertRepositoryImpl
                return certRepositoryImpl.b(path)
            }
            24 -> {
                val forwarder = receiver as Forwarder
                // Values are forwarded only while the connection has a session. Without one they
                // are dropped and Unit is returned.
                if (forwarder.connection.session != null) {
                    forwarder.target.onValue(p1)
                }
                return unit
            }
            25 -> {
                val forwarder = receiver as Forwarder
                // Same session check as branch 24, but the value goes to onSignal.
                if (forwarder.connection.session != null) {
                    forwarder.target.onSignal(p1)
                }
                return unit
            }
            26 -> {
                val intValue = (p1 as Number).toInt()
                // ViewGroup.getChildAt returns null for an index outside the child range, and that
                // null is returned here.
                return (receiver as ViewAnimator).getChildAt(intValue)
            }
            27 -> {
                val enabled = p1 as Boolean
                val node = receiver as InteractiveNode
                // Activation only calls onActivated. Deactivation handles the tracked interactions
                // first, then clears them, then calls onDeactivated.
                if (enabled) {
                    node.onActivated()
                } else {
                    val tracker = node.interactionTracker
                    val interactions = node.activeInteractions
                    // Without a tracker no InteractionTask is launched. The interactions are still
                    // cleared and onDeactivated still runs.
                    if (tracker != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // Each metadata Long holds eight one-byte slot markers. The last array
                        // entry is never scanned because the last group is size minus 2; for an
                        // array of size 1 nothing is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            // Walks the occupied slots of each 8-slot metadata group.
                            while (true) {
                                var slots = metadata[group]
                                // Both literals are the same 64-bit pattern, with bit 7 of every
                                // byte set. A group is skipped only when all eight bytes have bit
                                // 7 set and bit 0 clear.
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // Gives 8 for every group before lastGroup and 7 for
                                    // lastGroup. For example, with group 0 and lastGroup 2,
                                    // inv(-2) is 1, and 1 ushr 31 is 0.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A marker byte below 128 has bit 7 clear and marks a
                                        // filled slot. Its value sits at index group times 8 plus
                                        // slot.
                                        if ((slots and 0xffL) < 128L) {
                                            val interaction = values[(group shl 3) + slot] as TrackedInteraction
                                            // Each filled slot gets its own InteractionTask in the
                                            // node's scope. The launch does not wait, so the tasks
                                            // may still run after the map below is cleared.
                                            node.nodeScope().launch(block = InteractionTask(node, interaction, null) as suspend CoroutineScope.() -> Unit)
                                        }
                                        // Shifts the next slot's marker into the low byte for the
                                        // next pass.
                                        slots = slots shr 8
                                    }
                                    // Only the shorter last group breaks here. Groups that were
                                    // skipped reach the lastGroup check below instead.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // Clearing happens after the tasks are launched, so each task already holds
                    // its interaction.
                    interactions.clear()
                    node.onDeactivated()
                }
                return unit
            }
            else -> {
                // Any handlerId outside 0 to 27 ends up here and treats the argument as a
                // ScreenEvent for the ScreenController receiver.
                val event = p1 as ScreenEvent
                (receiver as ScreenController).handle(event)
                return unit
            }
        }
    }
}
