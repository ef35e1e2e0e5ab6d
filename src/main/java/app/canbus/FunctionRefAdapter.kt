/*
 * Dispatches a two-argument call to one of eleven behaviours chosen by kind, casting the bound
 * receiver and both arguments to the types that behaviour needs. Some branches only forward to the
 * receiver, such as event transformers, a type checker and a view model. Others carry their own
 * logic: sniffer row selection, trace entry selection, intent matching and focus change handling.
 * Any kind outside 0 to 10 falls back to the same CarEvent forwarding as kind 0. Branches run for
 * side effects return Unit, and the rest return the receiver's result or a Boolean.
 */
package app.canbus

import android.content.Intent
import android.os.BaseBundle
import availability.AvailabilityState
import app.concurrency.CoroutineUtils
import databinding.SnifferDetailBinding
import decoding.ByteDecoder
import vehicle.display.CarEvent
import filters.TraceSelection
import ui.focus.FocusEvent
import focus.FocusMove
import focusable.FocusScrollJob
import focusable.FocusTrackingNode
import frames.CanFrame
import app.ui.compose3.FuelTypeViewModel
import app.ui.compose3.NavigateToPriceHistory
import functional.BiTransformer
import functional.Transformer
import geometry.Bounds
import interaction.ActiveState
import interaction.FocusStart
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import layoutnode.NodeHelpers
import spay.payment.x0_2
import pinning.ActiveEntry
import ru.fp.sdk.corext.Sa_2
import ru.fp.sdk.corext.q4_2
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.c_2
import ru.evtatia.sdk.kassa.payments.navigation.a_2
import ru.evtatia.sdk.kassa.payments.navigation.d_2
import app.canbus.diagnostics.ScreenState
import sniffer.SnifferDetailFragment
import trace.CanTraceCommand
import typechecking.DefaultTypeChecker
import typechecking.TypeChecker
import quadalor.CanTraceState

class FunctionRefAdapter(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference forwards to
    val kind: Int
) : j_2(arity, flags, ownerClass, owner, name, signature), BiTransformer {

    /**
     * Kinds 0 and 6 and the fallback ignore p2. Pairing a kind with other argument types than it
     * casts to throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            (receiver as Transformer).invoke(p1 as CarEvent)
            Unit
        }
        // This is a strict subtype test on the default checker, not the receiver. It is true only
        // when a is a subtype of b and b is not a subtype of a, so two equal types give false.
        1 -> {
            val a = p1 as CanTraceState
            val b = p2 as CanTraceState
            val checker = DefaultTypeChecker.checker
            checker.isSubtypeOf(a, b).let { first ->
                first && !checker.isSubtypeOf(b, a)
            }
        }
        // Unlike kind 1, this asks the receiver's own checker and returns its result directly.
        2 -> (receiver as TypeChecker).equalTypes(p1 as CanTraceState, p2 as CanTraceState)
        3 -> AvailabilityState.evaluate(receiver as AvailabilityState, p1 as FocusMove, p2 as Bounds)
        // A non-integer p1 is truncated by toInt, so 3.9 navigates with 3.
        4 -> {
            (receiver as FuelTypeViewModel).eventChannel.post(
                NavigateToPriceHistory((p1 as Number).toInt(), p2 as String)
            )
            Unit
        }
        5 -> {
            // An index at or beyond the frame's byte count makes the call do nothing but return
            // Unit.
            p1 as CanFrame
            val index = (p2 as Number).toInt()
            (receiver as SnifferDetailFragment).let { frag ->
                if (index < p1.bytes.size) {
                    // This is true when the same frame id was already the last selected row; in
                    // that case the id header is left untouched.
                    val frameId = frag.lastSelectedRow == p1.id && true
                    frag.lastSelectedRow = p1.id
                    frag.selectedByteIndex = index
                    // Only a newly selected id shows the id group and writes the id as uppercase
                    // hex with a 0x prefix, so id 418 becomes 0x1A2.
                    if (!frameId) {
                        (frag.binding() as SnifferDetailBinding).idGroup.visibility = 0
                        (frag.binding() as SnifferDetailBinding).idText.text =
                            "0x" + Integer.toString(p1.id, 16).uppercase()
                    }
                    (frag.binding() as SnifferDetailBinding).historyChart.visibility = 0
                    // History is cached per frame id and byte index pair. Reselecting the same
                    // byte reuses its deque, while a new pair stores an empty deque and gives it
                    // to the chart.
                    val key = Pair(p1.id, index)
                    val chartData = frag.cacheMap.getOrPut(key) { ArrayDeque() }
                    (frag.binding() as SnifferDetailBinding).historyChart.setHistory(chartData)
                    // The bytes are shown after the chart has its data, on every valid selection.
                    frag.showBytes(p1)
                }
            }
            Unit
        }
        6 -> (receiver as Transformer).invoke(p1 as ScreenState)
        // An entry counts as selected only if its index is not skipped and its entry is active.
        // isSkipped is checked first, so entryAt is never reached for a skipped index. The flag is
        // both stored on the receiver and returned.
        7 -> {
            p1 as CanTraceCommand
            val index = (p2 as Number).toInt()
            val flag = !p1.isSkipped(index) && p1.entryAt(index).isActive()
            (receiver as TraceSelection).selected = flag
            flag
        }
        8 -> {
            // Nothing happens when p2 is true. Otherwise the intent action must match a decoded
            // string, the extras must hold a string under a decoded key, and that string must
            // equal a decoded value before watcher.a.a is given a new x0_2.
            p1 as Intent
            (receiver as q4_2).let { watcher ->
                if (!(p2 as Boolean)) {
                    val action = p1.action
                    // Each string is rebuilt by taking one byte and then skipping the listed count
                    val actionBytes = byteArrayOf(
                        97, 121, -97, -99, -5, 110, -116, 60, -65, -52, 100, 96, -8, 114, 99, -104, 111,
                        28, -48, 3, 89, 105, 82, -108, -95, -67, 100, 4, -128, 89, 46, 16, 126, 105, -38, 47,
                        -15, -74, 110, 76, 99, 116, 14, -104, -81, 101, -35, -106, 16, 110, -111, -86, -105,
                        -123, 116, 68, 100, 46, -74, 22, 103, 97, -77, 48, -50, 99, 127, 7, 126, 116, 64, -17,
                        -49, -21, 105, 101, 103, -77, 111, -45, -9, -24, 64, 110, 77, 8, 46, 100, -46, 83, 37,
                        33, -28, 73, 90, -113, 122, 77, 126, 54, -125, 95, -2, 91, 83, -103, 73, 84, -123, 101,
                        31, 65, 84, 69, 95, 67, 72, 65, 78, 71, 69, 68
                    )
                    // These skip counts are used in order. Once they run out, the position moves
                    // only by what ByteDecoder.append returns.
                    val actionSkips = listOf(
                        4, 4, 2, 2, 4, 4, 3, 2, 4, 2, 3, 3, 4, 2, 3, 3, 3, 4, 3, 4,
                        2, 2, 3, 3, 3, 2, 2, 3
                    )
                    val actionDecoded = ArrayList<Byte>()
                    var actionPosition = 0
                    var actionSkipIndex = 0
                    // The position is set to what ByteDecoder.append returns and then advanced by
                    // the next skip count, until it reaches 122.
                    while (actionPosition < 122) {
                        actionPosition = ByteDecoder.append(actionBytes[actionPosition], actionDecoded, actionPosition, 1)
                        if (actionSkipIndex < actionSkips.size) {
                            actionPosition += actionSkips[actionSkipIndex]
                            actionSkipIndex++
                        }
                    }
                    // The action comparison is exact and case-sensitive, unlike the value check
                    // further down. A null action never matches.
                    if (action == String(actionDecoded.toByteArray(), Charsets.UTF_8)) {
                        val extras: BaseBundle? = p1.extras
                        // An intent without extras ends processing here.
                        if (extras != null) {
                            val keyBytes = byteArrayOf(115, -5, -21, -61, 115, 123, 4)
                            val keySkips = listOf(3, 2)
                            val keyDecoded = ArrayList<Byte>()
                            var keyPosition = 0
                            var keySkipIndex = 0
                            // The key is decoded the same way, with a bound of 7 and two skip
                            // counts.
                            while (keyPosition < 7) {
                                keyPosition = ByteDecoder.append(keyBytes[keyPosition], keyDecoded, keyPosition, 1)
                                if (keySkipIndex < keySkips.size) {
                                    keyPosition += keySkips[keySkipIndex]
                                    keySkipIndex++
                                }
                            }
                            // BaseBundle.getString gives null both for a missing key and for a
                            // value that is not a String, and either case stops here.
                            val extraValue = extras.getString(String(keyDecoded.toByteArray(), Charsets.UTF_8))
                            if (extraValue != null) {
                                val valueBytes = byteArrayOf(
                                    76, 114, 106, -118, 79, 68, -33, 27, 82, 65, -59, 19, 68, 33, -24, 49,
                                    69, 120, -109, 68, -58, 102
                                )
                                // The value is decoded the same way, with a bound of 22 and six
                                // skip counts.
                                val valueSkips = listOf(3, 4, 2, 3, 2, 2)
                                val valueDecoded = ArrayList<Byte>()
                                var valuePosition = 0
                                var valueSkipIndex = 0
                                while (valuePosition < 22) {
                                    valuePosition = ByteDecoder.append(valueBytes[valuePosition], valueDecoded, valuePosition, 1)
                                    if (valueSkipIndex < valueSkips.size) {
                                        valuePosition += valueSkips[valueSkipIndex]
                                        valueSkipIndex++
                                    }
                                }
                                // The value is matched ignoring case, so any letter casing of the
                                // extra passes.
                                if (extraValue.equals(String(valueDecoded.toByteArray(), Charsets.UTF_8), ignoreCase = true)) {
                                    watcher.a.a(x0_2(watcher, null, 11))
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        // The two strings are wrapped in a d_2 in order and handed to b on the receiver's router,
        // taken as an a_2.
        9 -> {
            val a = p1 as String
            val b = p2 as String
            val router = (receiver as c_2).router
            (router as a_2).b(d_2(a, b))
            Unit
        }
        // This acts only when the node is attached and the focus state differs between p1, the old
        // event, and p2, the new one. Equal states change nothing.
        10 -> {
            (receiver as FocusTrackingNode).let { node ->
                if (node.isAttached) {
                    val newActive = (p2 as FocusEvent).isFocused()
                    if (newActive != (p1 as FocusEvent).isFocused()) {
                        node.onFocusChange?.invoke(newActive)
                        // On gaining focus, a FocusScrollJob is launched in the node's scope, and
                        // the node is observed to fill entryRef before that entry is pinned.
                        if (newActive) {
                            CoroutineUtils.launch(node.scope(), null, null, FocusScrollJob(node, null), 3)
                            // entryRef starts null and is set only inside the observer callback.
                            // If it stays null, pinnedEntry becomes null and nothing is acquired.
                            val entryRef = Ref.ObjectRef<ActiveEntry?>()
                            NodeHelpers.observe(node, Sa_2(5, entryRef, node))
                            // The entry itself is kept after acquiring it
                            node.pinnedEntry = entryRef.element?.also { it.acquire() }
                            // Coordinates are passed on only when the coordinator's owner node is
                            // still attached.
                            node.coordinator?.let { item ->
                                if (item.ownerNode().isAttached) {
                                    node.boundsNode()?.updateCoordinates(node.coordinator)
                                }
                            }
                        } else {
                            // Losing focus releases the pinned entry, matching the acquire done on
                            // gain. It then drops the entry and gives the bounds node null
                            // coordinates.
                            node.pinnedEntry?.release()
                            node.pinnedEntry = null
                            node.boundsNode()?.updateCoordinates(null)
                        }
                        // Invalidation runs for both gaining and losing focus.
                        NodeHelpers.invalidate(node)
                        node.interactionSource?.let { container ->
                            if (newActive) {
                                // Any earlier focus interaction is ended with an ActiveState
                                // before a new FocusStart is emitted and remembered, so at most
                                // one stays open.
                                node.focusInteraction?.let { old ->
                                    node.emit(container, ActiveState(old))
                                    node.focusInteraction = null
                                }
                                val focusedState = FocusStart()
                                node.emit(container, focusedState)
                                node.focusInteraction = focusedState
                            } else {
                                // Losing focus ends the open interaction, if there is one, and
                                // clears it.
                                node.focusInteraction?.let { old ->
                                    node.emit(container, ActiveState(old))
                                    node.focusInteraction = null
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            (receiver as Transformer).invoke(p1 as CarEvent)
            Unit
        }
    }
}
