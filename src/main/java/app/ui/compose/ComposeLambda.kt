/*
 * Packs many small two-argument callbacks into one class. kind selects a branch of invoke, and
 * first and second carry the values that branch needs. Most branches take a Composer and an int of
 * changed bits, then either run captured content or call N when the low bits permit skipping.
 * Others take scopes, a pair of numbers, or an index with an entry. The secondary constructors
 * only reorder their arguments into kind, first and second. Each kind must therefore be paired
 * with first and second of exactly the types its branch casts to, or invoke throws
 * ClassCastException.
 */
package app.ui.compose

import K.I0_2
import M0.b1_2
import P.D0_2
import P.E0_2
import P.G0_2
import P.P0_2
import P.p1_2
import U.I3_2
import androidx.compose.material3.Typography
import U.W0_2
import U.X0_2
import U.c3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Every kind from 0 to 27 has its own branch, and any other value falls to the final branch, which
 * casts p1 to F0.s_2 and p2 to s0.a_2. first and second are never reassigned after construction.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The Int marked ignored is dropped and only the order changes. The same holds for the two
     * content-taking constructors below, which put content into first.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    constructor(second: Any?, content: h0.b_2, kind: Int) : this(kind, content, second)

    constructor(second: Any?, content: h0.b_2, ignored: Int, kind: Int) : this(kind, content, second)

    /**
     * Fixes kind to 27, whose branch casts first to x.a_2 and second to C.W_2, exactly this pair.
     */
    constructor(spec: x.a_2, resolver: C.W_2) : this(27, spec, resolver)

    /**
     * Dispatch depends on kind alone. Nothing checks that p1 and p2 suit the branch, so a mismatch
     * fails at that branch's first cast, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel the composer hands back for an empty remembered slot
        val empty = Z.k_2.a
        // Kinds 15 to 18, 20 and 22 build their modifiers starting from this value.
        val baseModifier = m0.p_2.b
        when (kind) {
            // K gets bit 1 of changed and whether the low two bits differ from 2. For example,
            // changed 2 gives K(0, false), while changed 3 gives K(1, true). When K is false, only
            // N runs and the content is not called.
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                // Runs the content unless the changed flags allow skipping
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    (first as h0.b_2).b(second as androidx.compose.foundation.layout.c_2, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Wraps the scope and the unwrapped value in a layout c_2, then builds a kind 0 lambda
            // so the content runs against that scope. j receives it under key Unit, and the
            // captured MeasurePolicy's e gets the result along with the same value.
            1 -> {
                val scope = p1 as J0.i0_2
                val value = (p2 as j1.a_2).a
                val boxScope = androidx.compose.foundation.layout.c_2(scope, value)
                val content = first as h0.b_2
                // Kind 0 expects the h0.b_2 in first and the scope in second, matching this
                // argument order.
                val scopedContent = ComposeLambda(0, content, boxScope)
                val measurables = scope.j(Unit, h0.b_2(scopedContent, -1945019079, true))
                return (second as androidx.compose.ui.layout.MeasurePolicy).e(scope, measurables, value)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    val itemProvider = first as G.J_2
                    // items is fetched anew from b on every call, so the cached index below is
                    // checked against the current G.M_2.
                    val items = itemProvider.b.invoke() as G.M_2
                    val item = second as G.I_2
                    // item.c holds a cached index and item.a the key. The cache is kept only if it
                    // is below items.a() and the key stored there still equals item.a. For
                    // example, with c 5 and a() 3, the key is looked up again.
                    var index = item.c
                    val key = item.a
                    // Looks the key up again when the cached index is stale
                    if (index >= items.a() || !items.getKey(index).equals(key)) {
                        // A result of -1 counts as not found. item.c keeps its old value, so the
                        // next call repeats the lookup, and G.G_2.d is skipped.
                        index = items.c(key)
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    // Each outcome calls T with its own key and then p(false), so the found and
                    // not-found paths never share a T key.
                    if (index != -1) {
                        composerImpl.T(-660404355)
                        G.G_2.d(items, itemProvider.a, index, item.a, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-660169871)
                        composerImpl.p(false)
                    }
                    // E.x_2(item, 4) is rebuilt only when i(item) is true or H returns the empty
                    // sentinel. It is then given to Z.b_2.c together with the item's key, whether
                    // or not the item was found.
                    val itemChanged = composerImpl.i(item)
                    var effect = composerImpl.H()
                    if (itemChanged || effect === empty) {
                        effect = E.x_2(item, 4)
                        composerImpl.e0(effect)
                    }
                    Z.b_2.c(key, effect as Function1<Any?, Any?>, composerImpl)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Pairs the captured G.J_2 with the scope in a G.P_2. That pair and the value
            // re-wrapped in j1.a_2 go to the captured function, whose result must be a J0.L_2.
            3 -> {
                val scope = p1 as J0.i0_2
                val value = (p2 as j1.a_2).a
                val capture = first as G.J_2
                val measureScope = G.P_2(capture, scope)
                return (second as Function2<Any?, Any?, Any?>)
                    .invoke(measureScope, j1.a_2(value)) as J0.L_2
            }
            // Uses the same K test as kind 0, with the content receiving a G.p0_2 instead.
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    (first as h0.b_2).b(second as G.p0_2, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Reads a Boolean from the captured J0.z_2's f and hands it to W and h. When it is
            // true, the captured function runs with flags 0.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    val value = (first as J0.z_2).f.getValue() as Boolean
                    composerImpl.W(value)
                    val deactivated = composerImpl.h(value)
                    if (value) {
                        (second as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else {
                        // On false, a nonzero k reaches Z.p_2.c with its message before anything
                        // else. If O is false, h's result chooses between calling M and passing
                        // the reader's g..h range to Z.p_2.a after L's change list is prepared.
                        if (composerImpl.k != 0) {
                            Z.p_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composerImpl.O) {
                            if (!deactivated) {
                                composerImpl.M()
                            } else {
                                val reader = composerImpl.F
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeList = composerImpl.L
                                changeList.e(false)
                                val operations = changeList.b
                                operations.e.l0(a0.i.d)
                                Z.p_2.a(composerImpl.r, groupStart, groupEnd)
                                composerImpl.F.q()
                            }
                        }
                    }
                    // Runs whether the value was true or false. When x is set and the reader's i
                    // equals y, y is reset to -1 and x to false before p(false).
                    if (composerImpl.x && composerImpl.F.i == composerImpl.y) {
                        composerImpl.y = -1
                        composerImpl.x = false
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // When owner.l.I() holds, the canvas and layer are stored on the owner, the captured
            // L0.g0_2 runs through the snapshot observer's a with L0.e_2.h, and E is cleared.
            // Otherwise only E becomes true, and B and A keep their values from the last
            // successful call.
            6 -> {
                val canvas = p1 as t0.o
                val layer = p2 as w0.b_2
                val owner = first as L0.k0_2
                if (owner.l.I()) {
                    owner.B = canvas
                    owner.A = layer
                    val snapshotObserver = (L0.L_2.a(owner.l) as M0.z_2).getSnapshotObserver()
                    snapshotObserver.a(owner, L0.e_2.h, second as L0.g0_2)
                    owner.E = false
                } else {
                    owner.E = true
                }
                return Unit
            }
            // The incoming int is cast but not used. The captured values go back into
            // AndroidCompositionLocals_androidKt.a with flags from Z.b_2.A(1). Kinds 8, 14, 24, 25
            // and 26 follow the same pattern with other targets, passing 49, 49, 1, 1 and 385.
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(1)
                AndroidCompositionLocals_androidKt.a(
                    second as M0.z_2,
                    first as h0.b_2,
                    composer,
                    flags
                )
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(49)
                f5.n_2.i(
                    second as Modifier,
                    first as h0.b_2,
                    composer,
                    flags
                )
                return Unit
            }
            // Converts both arguments to floats and feeds them to the captured holder's j and k
            // through i. x is also written into the captured v_2's a. For example, invoke(3, 4.5f)
            // gives j.i(3.0f), k.i(4.5f) and a = 3.0f.
            9 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val holder = (first as P.r_2).a
                holder.j.i(x)
                holder.k.i(y)
                (second as kotlin.jvm.internal.v_2).a = x
                return Unit
            }
            // Uses the same K test, but the content receives the a field of the captured G0_2, not
            // the G0_2 itself.
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    val value = (second as G0_2).a
                    (first as h0.b_2).b(value, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Uses the same K test, but passes 6 as the content's last argument where kinds 0 and
            // 4 pass 0.
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    (first as h0.b_2).b(second as D0_2, composerImpl, 6)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            // Content is not called directly; Z.b_2.a receives E0_2.a.a applied to the captured
            // A2.i0_2, the content, and 8.
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    Z.b_2.a(E0_2.a.a(second as A2.i0_2), first as h0.b_2, composerImpl, 8)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    // node!! throws NullPointerException when second is null. This only happens
                    // once K allows running, since a skip never reads second.
                    val node = second as P0_2?
                    (first as B8.n_2).b(node!!, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(49)
                p1_2.a(
                    second as W0.T_2,
                    first as h0.b_2,
                    composer,
                    flags
                )
                return Unit
            }
            // Skips only when the low two bits equal 2 and x() is true. For example, p2 values 2
            // and 6 both reach x(), while 3 always runs; kinds 16 to 21 use the same test.
            15 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.a(baseModifier, U.w_2.c, U.w_2.d),
                    second as C.b0_2
                )
                val policy = C.f0_2.a(C.k_2.d, m0.c_2.k, composer, 54)
                val impl = composer as Z.o
                val compositeKeyHash = impl.P
                val compositionLocals = impl.m()
                val materialized = m0.a_2.c(composer, modifier)
                val constructor = L0.i.b
                // Starts the layout node, creating it while inserting and reusing it otherwise
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                // The policy, the composition locals, the key hash and the materialized modifier
                // are applied in this order. Kinds 20 and 22 repeat the same sequence with their
                // own policy and modifier.
                Z.b_2.x(L0.i.f, composer, policy)
                Z.b_2.x(L0.i.e, composer, compositionLocals)
                val setKeyHash = L0.i.i
                // The key hash goes through n0.a_2.v when O holds or H returns a different value.
                // On reuse with an unchanged hash, the call is skipped.
                if (impl.O || impl.H() != compositeKeyHash) {
                    n0.a_2.v(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                (first as h0.b_2).b(C.i0_2.a, composer, 6)
                impl.p(true)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                // The count comes fresh from slot.a() each time. The U.t0_2(slot, 0) callback is
                // rebuilt only when g(slot) is true or H returns the empty sentinel. W0_2.f gets
                // the modifier, count, callback and captured U.j0_2.
                val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, W0_2.d)
                val slot = first as X0_2
                val count = slot.a()
                val impl = composer as Z.o
                val changed = impl.g(slot)
                var value = impl.H()
                if (changed || value === empty) {
                    value = U.t0_2(slot, 0)
                    impl.e0(value)
                }
                W0_2.f(
                    modifier,
                    count,
                    value as Function1<Any?, Any?>,
                    second as U.j0_2,
                    impl,
                    6
                )
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                // slot.b() and slot.a() are read on every call and passed to U.m0_2.a with 0L,
                // 199680 and 16, without anything passing through e0.
                val contentType = U.m0_2.a
                val slot = first as X0_2
                val structural = slot.b()
                val count = slot.a()
                val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, W0_2.f)
                contentType.a(
                    structural,
                    count,
                    second as U.q0_2,
                    modifier,
                    0L,
                    composer,
                    199680,
                    16
                )
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                // T0.m_2(key, 5) is rebuilt only when g(key) is true or H returns the empty
                // sentinel. I3_2.b then gets the key, a T0.l_2 modifier carrying that callback,
                // and the captured U.j0_2's f.
                val impl = composer as Z.o
                val key = first as String
                val changed = impl.g(key)
                var value = impl.H()
                if (changed || value === empty) {
                    value = T0.m_2(key, 5)
                    impl.e0(value)
                }
                I3_2.b(
                    key,
                    T0.l_2.a(baseModifier, false, value as Function1<Any?, Any?>),
                    (second as U.j0_2).f,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    impl,
                    0,
                    0,
                    131064
                )
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                // Passes the Typography's j and the captured content to I3_2.a, with no further
                // state.
                I3_2.a((second as Typography).j, first as h0.b_2, composer, 0)
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                // The policy is built from m0.c_2.a and false. The node sequence of kind 15 then
                // runs on baseModifier unchanged, and the content gets the captured c3_2.
                val policy = C.r_2.d(m0.c_2.a, false)
                val impl = composer as Z.o
                val compositeKeyHash = impl.P
                val compositionLocals = impl.m()
                val materialized = m0.a_2.c(composer, baseModifier)
                val constructor = L0.i.b
                impl.X()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.h0()
                }
                Z.b_2.x(L0.i.f, composer, policy)
                Z.b_2.x(L0.i.e, composer, compositionLocals)
                val setKeyHash = L0.i.i
                if (impl.O || impl.H() != compositeKeyHash) {
                    n0.a_2.v(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                Z.b_2.x(L0.i.c, composer, materialized)
                (first as h0.b_2).b(second as c3_2, composer, 6)
                impl.p(true)
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2) {
                    val impl = composer as Z.o
                    if (impl.x()) {
                        impl.N()
                        return Unit
                    }
                }
                (first as h0.b_2).b(second as V.W_2, composer, 6)
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    // n1.g_2(measurable, 1) is rebuilt only when i(measurable) is true or H
                    // returns the empty sentinel, then chained onto styles. The Pa.d_2.l argument
                    // is 1.0f when the measurable can calculate its position and 0.0f otherwise.
                    val styles = T0.l_2.a(baseModifier, false, n1.b_2.i)
                    val measurable = first as n1.p_2
                    val measurableChanged = composerImpl.i(measurable)
                    var value = composerImpl.H()
                    if (measurableChanged || value === empty) {
                        value = n1.g_2(measurable, 1)
                        composerImpl.e0(value)
                    }
                    val modifier = Pa.d_2.l(
                        androidx.compose.ui.layout.a_2.e(styles, value as Function1<Any?, Any?>),
                        if (measurable.getCanCalculatePosition()) 1.0f else 0.0f
                    )
                    // The composable is read from the MutableState on every call, so a newly set
                    // value takes effect on the next invocation.
                    val node = (second as androidx.compose.runtime.MutableState<Any?>).getValue() as Function2<Any?, Any?, Any?>
                    val policy = n1.d_2.c
                    val compositeKeyHash = composerImpl.P
                    val compositionLocals = composerImpl.m()
                    val materialized = m0.a_2.c(composerImpl, modifier)
                    val constructor = L0.i.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    Z.b_2.x(L0.i.f, composerImpl, policy)
                    Z.b_2.x(L0.i.e, composerImpl, compositionLocals)
                    val setKeyHash = L0.i.i
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        n0.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Z.b_2.x(L0.i.c, composerImpl, materialized)
                    // Runs after all node setters and before p(true), with flags 0.
                    node.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            23 -> {
                val index = (p1 as Number).toInt()
                val entry = p2 as T0.o
                // Forwards index and entry to sink.n and then calls sink.h.z(Unit), but only when
                // the captured b1_2's b.b(entry.g) is false; otherwise nothing happens.
                if (!(first as b1_2).b.b(entry.g)) {
                    val sink = second as o0.e_2
                    sink.n(index, entry)
                    sink.h.z(Unit)
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(1)
                ru.evtatia.sdk.auth.qrAuth.navigation.i.a(
                    first as Modifier,
                    second as Function1<Any?, Any?>,
                    composer,
                    flags
                )
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(1)
                (first as x.f_2).a(second as x.a_2, composer, flags)
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = Z.b_2.A(385)
                x.l_2.a(
                    second as x.a_2,
                    first as h0.b_2,
                    composer,
                    flags
                )
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as Z.o
                // Uses the same K test. An I0_2 built from 7, resolver and spec becomes content
                // through h0.c_2.d with key 1156688164, and x.l_2.a receives spec, that content
                // and 384.
                if (composerImpl.K(changed and 1, changed and 3 != 2)) {
                    val resolver = second as C.W_2
                    val spec = first as x.a_2
                    x.l_2.a(
                        spec,
                        h0.c_2.d(1156688164, I0_2(7, resolver, spec), composerImpl),
                        composerImpl,
                        384
                    )
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            else -> {
                // Calls Ea.b_2.p with the captured G0.e_2 and the scope. y.r_2(value) reaches z
                // only when the captured y.J_2's u is not null.
                val scope = p1 as F0.s_2
                val value = (p2 as s0.a_2).a
                G0.e_2::class
                Ea.b_2.p(first as G0.e_2, scope)
                val owner = (second as y.J_2).u
                if (owner != null) {
                    owner.z(y.r_2(value))
                }
                return Unit
            }
        }
    }
}
