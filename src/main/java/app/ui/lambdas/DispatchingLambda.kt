/*
 * Wraps one Function0 class whose invoke runs the branch for the integer caseIndex fixed at
 * construction, casting the two captured values firstArg and secondArg to whatever that branch
 * expects. The primary constructor takes the index and both values; the second constructor fixes
 * the index at 26 and stores an optional bounds function with a coordinator. Many indices share
 * one shape: they read an owner from the holder in secondArg and return its default ViewModel
 * factory, falling back to the fragment in firstArg. The other branches update Compose state, walk
 * node trees, run a layout pass or refresh accessibility bounds, and several return the same
 * shared object after their side effects.
 */
package app.ui.lambdas

import F.j_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import G.p0_2
import K.R0_2
import K.t0_2
import L0.A0_2
import L0.G_2
import L0.I_2
import L0.O_2
import L0.P_2
import L0.V_2
import L0.k0_2
import L0.t_2
import L0.w0_2
import L0.z0_2
import M0.a1_2
import M0.c1_2
import M0.i1_2
import O.U_2
import P.g0_2
import P.u_2
import W0.S
import W0.g_2
import Z.C_2
import androidx.compose.runtime.MutableState
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.C0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import b1.z_2
import browse.BrowseFragment
import catalog.CatalogFragment
import editor.EditorFragment
import gallery.GalleryFragment
import inbox.InboxFragment
import journal.JournalFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import library.LibraryFragment
import n8.D_2
import n8.i
import orders.OrdersFragment
import queue.QueueFragment
import review.ReviewFragment
import search.SearchFragment

/**
 * Function0 that runs one of several small actions, chosen by [caseIndex],
 * over the captured values [firstArg] and [secondArg].
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class DispatchingLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch run by invoke; each value from 0 to 28 has its own branch, and any other
     * value, negative ones included, runs the final SearchFragment branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Fixed after construction; its runtime type must match the cast in the chosen branch, or
     * invoke throws ClassCastException when that branch runs.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?) : super(0) {
        // Nothing here checks that caseIndex fits the types of the two values, so a mismatch only
        // shows up later when invoke runs.
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds the case-26 form: the function is tried first for bounds, and the coordinator is the
     * fallback when the function is null or returns null.
     */
    constructor(function: Function0<*>?, coordinator: k0_2?) : super(0) {
        this.caseIndex = 26
        // A non-null function that is not a Lambda subclass fails this cast with
        // ClassCastException at construction, not later in invoke.
        this.firstArg = function as Lambda<*>?
        this.secondArg = coordinator
    }

    /**
     * Runs the selected branch on every call with no caching, so repeated calls repeat any side
     * effects and re-read the captured state each time.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Prefer the owner's default factory, else the fragment's own.
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                // Reached when the owner is null or has no default factory; the is-check is false
                // for null, so a null owner falls through to the fragment's factory.
                return (firstArg as EntryFragment).defaultViewModelProviderFactory
            }
            // Same pattern as case 0 with a different fallback fragment; indices 2, 3, 7, 8, 9,
            // 15, 23, 27, 28 and the else branch repeat it for other fragment types.
            1 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as BrowseFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as CatalogFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as EditorFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // Reads the value from firstArg and a nested value from the grid state, combines
                // the two through A1.d_2, then passes the state, the value and that result to j_2;
                // every call builds a new result.
                val value = (firstArg as C_2<*>).value as F.i
                val state = secondArg as LazyGridState
                val nestedValue = state.d.f.value as H8.f_2
                val delegate = A1.d_2(nestedValue, value)
                return j_2(state, value, delegate)
            }
            5 -> {
                // The stack is a field of the root and is cleared first, so entries left from an
                // earlier walk cannot leak into this one.
                val root = (firstArg as f3.m_2).c as F0.j_2
                val stack = root.b
                stack.c()
                stack.a(root)
                while (stack.h()) {
                    // Each pass takes the entry at the last index, b - 1, so children pushed below
                    // are handled before older entries, giving a depth-first order.
                    val parent = stack.j(stack.b - 1) as F0.j_2
                    var index = 0
                    while (true) {
                        val children = parent.a
                        if (index >= children.c) {
                            break
                        }
                        val child = children.a[index] as F0.i
                        // Children bound to the given modifier node are dropped and notified.
                        if (child.c == secondArg as m0.r_2) {
                            // Removal shifts later children down, so index is not advanced and
                            // continue re-reads the same slot. Example: children [A, B, C] with B
                            // matching: at index 1 B is removed and notified, index stays 1, and C
                            // is checked next.
                            parent.a.j(child)
                            child.c()
                            continue
                        }
                        // Children that do not match are pushed so their own children are checked
                        // on a later pass.
                        stack.a(child)
                        index++
                    }
                }
                return D_2.a
            }
            6 -> {
                val empty = o8.x_2.a
                val second = secondArg as j0.g_2
                val first = firstArg as androidx.compose.runtime.saveable.SaveableStateRegistry
                // Arguments go in the order registry, shared value from o8.x_2.a, then secondArg.
                return p0_2(first, empty, second)
            }
            7 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as GalleryFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as InboxFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as JournalFragment).defaultViewModelProviderFactory
            }
            10 -> {
                // The state is written only when the new value differs: matching b fields under
                // S.a plus equal c fields return early without a write. Example: same b and
                // different c leads to a write; different b always writes, whatever c holds.
                val newValue = firstArg as z_2
                val state = secondArg as MutableState<Any?>
                val selection = (state.value as z_2).b
                if (S.a(newValue.b, selection)) {
                    val composition = (state.value as z_2).c
                    if (newValue.c == composition) return D_2.a
                }
                state.value = newValue
                return D_2.a
            }
            11 -> {
                // A null textHolder, or a null result from it, makes secondArg the returned
                // fallback.
                val textHolder = firstArg as R0_2?
                if (textHolder != null) {
                    val transformations = textHolder.c
                    // With an empty transformation list the stored text is kept as is and no
                    // builder is created; otherwise each transformation runs in list order on a
                    // builder seeded with the stored text.
                    val text: g_2? = if (transformations.isEmpty()) textHolder.b else {
                        val builder = t0_2(textHolder.b)
                        val size = transformations.size
                        for (index in 0 until size) (transformations[index] as Function1<Any?, Any?>).invoke(builder)
                        builder.b
                    }
                    // The result is stored back into textHolder.b before it is returned, so the
                    // holder keeps the transformed text.
                    textHolder.b = text
                    if (text != null) return text
                }
                return secondArg as g_2?
            }
            12 -> {
                val chain = (firstArg as I_2).F
                // Visit nodes whose kind set has bit 8, expanding delegating nodes on the way.
                if (((chain.f as m0.r_2).d and 8) != 0) {
                    // The bit test on chain.f's d field gates the whole walk: when bit 8 is clear
                    // there, no node is visited and the branch returns at once.
                    var node: m0.r_2? = chain.e as A0_2
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var current: m0.r_2? = node
                            // pending collects extra delegates when a delegating node has more
                            // than one match; it is created only when first needed, with room for
                            // 16 entries.
                            var pending: b0.e_2<m0.r_2>? = null
                            while (current != null) {
                                if (current is z0_2) {
                                    val mergesDescendants = current.J()
                                    val configRef = secondArg as Ref.ObjectRef<androidx.compose.ui.semantics.SemanticsConfiguration>
                                    // A merging node starts a fresh SemanticsConfiguration with d = true. Later
                                    // nodes in this walk then write into that fresh config instead
                                    // of the previous one.
                                    if (mergesDescendants) {
                                        val config = androidx.compose.ui.semantics.SemanticsConfiguration()
                                        configRef.element = config
                                        config.d = true
                                    }
                                    // The c flag is set on whichever config the ref holds at this
                                    // point, which is the fresh one when this node has just
                                    // started one.
                                    if (current.v0()) {
                                        configRef.element.c = true
                                    }
                                    // The ref comes from secondArg, so whatever config it holds
                                    // after the walk is visible to the caller.
                                    current.x(configRef.element)
                                } else if ((current.c and 8) != 0 && current is L0.m_2) {
                                    // A single matching delegate is followed directly by making it
                                    // current; with two or more, current and every later match go
                                    // onto pending. Example: delegates D1 (bit 8), D2 (no bit), D3
                                    // (bit 8): at D1 count is 1 and current becomes D1; at D3
                                    // count is 2, so D1 and then D3 are pushed and current becomes
                                    // null.
                                    var delegate = current.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = b0.e_2(arrayOfNulls<m0.r_2>(16))
                                                }
                                                if (current != null) {
                                                    pending.b(current)
                                                    current = null
                                                }
                                                pending.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    // Only the single-match case loops back straight away; in
                                    // every other case the next node is taken from pending through
                                    // L0.f_2.f, and the inner loop stops once that yields null.
                                    if (count == 1) continue
                                }
                                current = L0.f_2.f(pending)
                            }
                        }
                        node = node.e
                    }
                }
                return D_2.a
            }
            13 -> {
                // When the callback is absent nothing runs; when present it is invoked once with a
                // new O_2 wrapping secondArg.
                val callback = (firstArg as w0_2).a.e()
                if (callback != null) {
                    val lookahead = secondArg as P_2
                    callback.invoke(O_2(lookahead))
                }
                return D_2.a
            }
            14 -> {
                // Works in passes over the same children: reset per-child counters and flags, run
                // the block from secondArg, then compare counters to find children whose i was not
                // set again during the block.
                val measureDelegate = firstArg as V_2
                val layoutDelegate = measureDelegate.f
                // The counter h on the delegate restarts at 0 before the block runs.
                layoutDelegate.h = 0
                val children = layoutDelegate.a.z()
                val content = children.a
                val count = children.c
                for (index in 0 until count) {
                    val child = (content[index] as I_2).G.q!!
                    // The old i moves into h and i becomes Int.MAX_VALUE, so after the block a
                    // child still holding Int.MAX_VALUE is known to have received no new value.
                    child.h = child.i
                    child.i = Int.MAX_VALUE
                    // Resetting InLayoutBlock to NotUsed keeps a mark from an earlier run from
                    // carrying over into this one.
                    if (child.j == G_2.InLayoutBlock) {
                        child.j = G_2.NotUsed
                    }
                }
                val layoutDelegate2 = measureDelegate.f
                val children2 = layoutDelegate2.a.z()
                val content2 = children2.a
                val count2 = children2.c
                for (index in 0 until count2) {
                    val child = (content2[index] as I_2).G.q!!
                    child.s.d = false
                }
                val lookahead = measureDelegate.e().W
                val layoutNode = layoutDelegate2.a
                // When a lookahead exists, each child's lookahead copies its flag h for the
                // duration of the block and is set back to false once the block returns.
                if (lookahead != null) {
                    val flag = lookahead.h
                    val list = layoutNode.o() as b0.b_2<*>
                    val size = list.a.c
                    for (index in 0 until size) {
                        val childLookahead = ((list[index] as I_2).F.d as k0_2).Q0()
                        if (childLookahead != null) {
                            childLookahead.h = flag
                        }
                    }
                }
                (secondArg as t_2).B0().d()
                // W is read again after the block instead of reusing the earlier value, so a
                // lookahead present at this point is also reset.
                if (measureDelegate.e().W != null) {
                    val list = layoutNode.o() as b0.b_2<*>
                    val size = list.a.c
                    for (index in 0 until size) {
                        val childLookahead = ((list[index] as I_2).F.d as k0_2).Q0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                    }
                }
                val children3 = layoutNode.z()
                val content3 = children3.a
                val count3 = children3.c
                for (index in 0 until count3) {
                    val child = (content3[index] as I_2).G.q!!
                    val previous = child.h
                    val current = child.i
                    // Example: h = 3 and i = Int.MAX_VALUE means the child had a value before and
                    // got none in this block, so t0(true) runs; h = i = Int.MAX_VALUE means it had
                    // none either time and is skipped.
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.t0(true)
                    }
                }
                val children4 = layoutNode.z()
                val content4 = children4.a
                val count4 = children4.c
                for (index in 0 until count4) {
                    val child = (content4[index] as I_2).G.q!!
                    val alignment = child.s
                    // d was cleared before the block, so copying it into e afterward records
                    // whatever the block set it to in this run.
                    alignment.e = alignment.d
                }
                return D_2.a
            }
            15 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as LibraryFragment).defaultViewModelProviderFactory
            }
            // Cases 16 and 17 hand the key or motion event to static helpers on M0.z_2 and return
            // their results unchanged.
            16 -> return M0.z_2.j(firstArg as M0.z_2, secondArg as KeyEvent)
            17 -> return M0.z_2.i(firstArg as M0.z_2, secondArg as MotionEvent)
            18 -> {
                val composeView = firstArg as M0.z_2
                // removeViewInLayout removes the view without the requestLayout call that
                // removeView makes.
                val group: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val view = secondArg as m1.q_2
                group.removeViewInLayout(view)
                // holderToLayoutNode.remove(view) returns the mapped key, which then drops the
                // reverse entry from layoutNodeToHolder, so both maps lose the pair in one step.
                composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view))
                // Importance 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, putting the detached view
                // back on the platform default.
                view.setImportantForAccessibility(0)
                return D_2.a
            }
            19 -> {
                val scrollObservationScope = firstArg as a1_2
                val scrollAxisRange = scrollObservationScope.e
                val scrollAxisRange2 = scrollObservationScope.f
                val oldHorizontal = scrollObservationScope.c
                val oldVertical = scrollObservationScope.d
                // Each delta is the range's current value, read by calling its a, minus the value
                // stored on the last call; a null range or a null stored value counts as 0.
                // Example: stored 10.0 and current 25.0 give a delta of 15.0.
                val horizontalDelta = if (scrollAxisRange != null && oldHorizontal != null)
                    ((scrollAxisRange.a as Function0<*>).invoke() as Number).toFloat() - oldHorizontal else 0.0f
                val verticalDelta = if (scrollAxisRange2 != null && oldVertical != null)
                    ((scrollAxisRange2.a as Function0<*>).invoke() as Number).toFloat() - oldVertical else 0.0f
                // Only real movement refreshes accessibility data; the stored values at the end
                // are updated on every call, moved or not.
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    val nodeId = scrollObservationScope.a
                    val accessibilityDelegate = secondArg as M0.G_2
                    val virtualId = accessibilityDelegate.z(nodeId)
                    val firstNode = accessibilityDelegate.s().b(accessibilityDelegate.n) as c1_2?
                    if (firstNode != null) {
                        // An IllegalStateException while computing or setting bounds is caught and
                        // dropped, so a failure for one node does not stop the second node's
                        // update or the invalidate call.
                        try {
                            val info = accessibilityDelegate.p
                            if (info != null) {
                                val rect = accessibilityDelegate.k(firstNode)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val secondNode = accessibilityDelegate.s().b(accessibilityDelegate.o_2) as c1_2?
                    if (secondNode != null) {
                        try {
                            val info = accessibilityDelegate.q
                            if (info != null) {
                                val rect = accessibilityDelegate.k(secondNode)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    accessibilityDelegate.d.invalidate()
                    val scrolledNode = accessibilityDelegate.s().b(virtualId) as c1_2?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                if (scrollAxisRange != null) {
                                    // Both ranges are stored under the virtual id returned by z,
                                    // not under the raw nodeId.
                                    accessibilityDelegate.s_3.h(virtualId, scrollAxisRange)
                                }
                                if (scrollAxisRange2 != null) {
                                    accessibilityDelegate.t_3.h(virtualId, scrollAxisRange2)
                                }
                                accessibilityDelegate.v(layoutNode)
                            }
                        }
                    }
                }
                if (scrollAxisRange != null) {
                    // Reading a again here means the next call measures its delta from this
                    // moment.
                    scrollObservationScope.c = (scrollAxisRange.a as Function0<*>).invoke() as Float?
                }
                if (scrollAxisRange2 != null) {
                    scrollObservationScope.d = (scrollAxisRange2.a as Function0<*>).invoke() as Float?
                }
                return D_2.a
            }
            20 -> {
                (firstArg as M0.a_2).removeOnAttachStateChangeListener(secondArg as i1_2)
                return D_2.a
            }
            21 -> {
                val observer = secondArg as G2.a_2
                (firstArg as androidx.lifecycle.x_2).c(observer)
                return D_2.a
            }
            22 -> {
                val size = ((secondArg as MutableState<*>).value as j1.l_2).a
                val manager = firstArg as U_2
                // size keeps the width in its high 32 bits; half of that width becomes the largest
                // allowed gap between x and clampedX further down.
                val position = manager.g()
                // Packed value used when no position can be computed.
                var packed = 9205357640488583168L
                if (position != null) {
                    val fieldState = manager.d
                    val text = if (fieldState != null) fieldState.a.a else null
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as K.V_2?
                        val branch = if (handle == null) -1 else O.W_2.`$SwitchMap$K$V_2`[handle.ordinal]
                        if (branch != -1) {
                            val offsetBits = if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.k().b and 0xffffffffL
                            } else {
                                manager.k().b shr 32
                            }
                            val offset = offsetBits.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val currentText = currentState.a.a
                                        if (currentText != null) {
                                            // The offset mapped through manager.b.l is passed to
                                            // e5.d_2.A with the bounds 0 and the current text
                                            // length.
                                            val transformed = e5.d_2.A(manager.b.l(offset), 0, currentText.b.length)
                                            // x is the float whose raw bits sit in the high 32
                                            // bits of the value returned by layoutResult.d.
                                            val x = Float.fromBits((layoutResult.d(position.a) shr 32).toInt())
                                            val textLayout = layoutResult.a
                                            val multiParagraph = textLayout.b
                                            val line = multiParagraph.d(transformed)
                                            val lineLeft = textLayout.d(line)
                                            val lineRight = textLayout.e(line)
                                            // min and max order the two line edges so the bounds
                                            // are valid whichever edge value is smaller.
                                            val clampedX = e5.d_2.z(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // The point is used when size equals 0 or x lies
                                            // within half the width of clampedX. Example: width
                                            // 100, x = 240, clampedX = 180 gives a gap of 60 > 50,
                                            // so the default stays; x = 220 gives 40 and the point
                                            // is used.
                                            if (j1.l_2.a(size, 0L) ||
                                                !(Math.abs(x - clampedX) > ((size shr 32).toInt() / 2).toFloat())
                                            ) {
                                                val lineTop = multiParagraph.f(line)
                                                val centerY = (multiParagraph.b(line) - lineTop) / 2 + lineTop
                                                val xBits = clampedX.toRawBits().toLong()
                                                // clampedX's raw bits go to the high 32 bits and
                                                // centerY's to the low 32; the low mask stops a
                                                // negative centerY's sign-extended bits from
                                                // overwriting the high half.
                                                packed = (centerY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return s0.a_2(packed)
            }
            23 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as OrdersFragment).defaultViewModelProviderFactory
            }
            24 -> {
                // A NaN from state.d().c(secondArg) leaves the holder untouched; otherwise j takes
                // the position, k is set to 0 and g(null) runs, and f(secondArg) follows in both
                // cases.
                val state = firstArg as u_2<Any?>
                val holder = state.n
                val position = state.d().c(secondArg)
                if (!position.isNaN()) {
                    val target = holder.a
                    target.j.i(position)
                    target.k.i(0.0f)
                    state.g(null)
                }
                state.f(secondArg)
                return D_2.a
            }
            25 -> {
                val scope = secondArg as g0_2
                val current = scope.a
                val target = firstArg as P.P0_2
                // Equal targets do nothing; a different target is sent to o8.u_2.S0 and then q
                // runs on the recompose scope's composition if both exist.
                if (target != current) {
                    o8.u_2.S0(scope.b, E.x_2(target, 18))
                    val recomposeScope = scope.c
                    if (recomposeScope != null) {
                        val composition = recomposeScope.b
                        if (composition != null) {
                            composition.q(recomposeScope, null)
                        }
                    }
                }
                return D_2.a
            }
            26 -> {
                // The bounds function wins whenever it returns a non-null value.
                val boundsProvider = firstArg as Lambda<*>?
                if (boundsProvider != null) {
                    val bounds = (boundsProvider as Function0<*>).invoke() as s0.b_2?
                    if (bounds != null) return bounds
                }
                val coordinator = secondArg as k0_2
                // When S0().n is false no bounds are produced and null is returned.
                if (!coordinator.S0().n) return null
                // Passes 0L with the value derived from coordinator.c, so the result is built from
                // the coordinator whenever the function gave nothing.
                return ru.evtatia.sdk.auth.qrAuth.navigation.c_2.b(0L, I3.g_2.Z(coordinator.c))
            }
            27 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as QueueFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as ReviewFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reached for every index outside 0 to 28, negatives included, as well as any
                // value not listed above.
                val owner = (secondArg as i<*>).value as C0_2?
                if (owner is HasDefaultViewModelProviderFactory) {
                    return owner.defaultViewModelProviderFactory
                }
                return (firstArg as SearchFragment).defaultViewModelProviderFactory
            }
        }
    }
}
