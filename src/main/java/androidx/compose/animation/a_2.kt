/*
 * Composes one child per entry of a list of states taken from a transition, all under a single
 * layout node. Function a turns its target value and label into a transition with F0_2.e and hands
 * it to b, first remapping its packed change bits from seven argument slots to b's six. Function b
 * keeps three remembered objects keyed on the transition: a scope n_2, the ordered state list and
 * a map from state to content. It updates the list from the transition's current and target
 * values, then emits the node and each mapped content in list order. Function c builds a u_2 from
 * two given parts.
 */
package androidx.compose.animation

import L0.i
import M0.u0_2
import U.Z2_2
import androidx.compose.runtime.MutableState
import Z.k_2
import Z.o
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j1.m_2
import app.coroutines2.q_2
import compose.modifier.e_2
import compose.modifier.p_2
import s.I_2
import u.H_2
import u.U_2
import u.d_2
import u.f_2
import u.g_2
import u.n_2
import u.u_2
import v.B0_2
import v.F0_2
import v.I0_2

abstract class a_2 {
    companion object {
        // Int.MIN_VALUE packed into both 32-bit halves
        @JvmField
        val a: Long

        init {
            val minValue = Int.MIN_VALUE.toLong()
            // Masking stops sign extension: minValue is 0xFFFFFFFF80000000, the mask leaves
            // 0x80000000, the shift gives 0x8000000000000000, and the OR yields
            // 0x8000000080000000. Without the mask the upper half would be all ones.
            a = (minValue and 0xffffffffL) or (minValue shl 32)
        }

        /**
         * Each argument has a 3-bit slot in changed and dirty: targetState bits 1–3, modifier 4–6,
         * transformFactory 7–9, alignment 10–12, label 13–15, keyOf 16–18, content 19–21. A slot
         * the caller left at zero gets the larger value when its g or i call returns true, and the
         * smaller one otherwise.
         */
        @JvmStatic
        fun a(
            targetState: Any?,
            modifier: Modifier,
            transformFactory: (Any?) -> Any?,
            alignment: m0.j_2,
            label: String,
            keyOf: u.c_2,
            content: h0.b_2,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(2132720749)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Bit 3 of changed picks i instead of g for targetState; either way a true result
                // stores 4 and a false one stores 2.
                dirty = (if (if ((changed and 8) == 0) composerImpl.g(targetState) else composerImpl.i(targetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Bit 2 of defaults marks the modifier argument as omitted
            val modifierDefault = defaults and 2
            var currentModifier: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                currentModifier = modifier
            } else if ((changed and 0x30) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            val dirtyWithFactory = (if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.i(transformFactory)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            var dirtyAll = (if ((changed and 0x6000) == 0) {
                dirtyWithFactory or (if (composerImpl.g(label)) 16384 else 8192)
            } else {
                dirtyWithFactory
            }) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.i(content)) 1048576 else 524288)
            }
            val usedAlignment: m0.j_2
            val usedKeyOf: u.c_2
            // The second argument is false only when bit 0 is clear and all seven tested bits (1,
            // 4, 7, 10, 13, 16, 19, which make 0x92492 = 599186) are set. A slot holding 4 leaves
            // its tested bit clear, so any argument whose check returned true makes it true.
            if (composerImpl.K(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
                if (modifierDefault != 0) {
                    currentModifier = p_2.b
                }
                usedAlignment = m0.c_2.a
                usedKeyOf = u.c_2.f
                // The flags keep targetState's slot and move label's slot down 9 bits into bits
                // 4–6. For example, label value 16384 becomes 32.
                val transition = F0_2.e(targetState, label, composerImpl, (dirtyAll and 0xe) or ((dirtyAll shr 9) and 0x70), 0)
                // Shifting by 3 moves keyOf's slot into b's keyOf slot (13–15) and content's into
                // b's content slot (16–18). For example, content value 1048576 becomes 131072, the
                // value b itself stores for content. The 0x1ff0 mask keeps modifier,
                // transformFactory and alignment where they are, and b's transition slot stays
                // zero.
                val shifted = dirtyAll shr 3
                b(
                    transition,
                    currentModifier,
                    transformFactory,
                    usedAlignment,
                    usedKeyOf,
                    content,
                    composerImpl,
                    (dirtyAll and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
                )
            } else {
                composerImpl.N()
                usedAlignment = alignment
                usedKeyOf = keyOf
            }
            // The captured d_2 gets the original changed and defaults, not dirty, with the
            // possibly replaced modifier, alignment and keyOf.
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = d_2(
                    targetState,
                    currentModifier,
                    transformFactory,
                    usedAlignment,
                    label,
                    usedKeyOf,
                    content,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Slots here are transition 1–3, modifier 4–6, transformFactory 7–9, alignment 10–12,
         * keyOf 13–15, content 16–18. The test of 0x12493 against 74898 (0x12492) works as in a,
         * over six slots.
         */
        @JvmStatic
        fun b(
            transition: B0_2<Any?>,
            modifier: Modifier,
            transformFactory: (Any?) -> Any?,
            alignment: e_2,
            keyOf: (Any?) -> Any?,
            content: h0.b_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.V(-114689412)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(transformFactory)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(alignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(keyOf)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
            }
            if (composerImpl.K(dirty and 1, (0x12493 and dirty) != 74898)) {
                val localValue = composerImpl.k(u0_2.n) as m_2
                val transitionBits = dirty and 0xe
                // The scope, the state list and the content map all start over when the
                // transition's slot reads 4, or when H() yields the k_2.a sentinel.
                val scopeInvalid = transitionBits == 4
                var rememberedScope = composerImpl.H()
                val empty = k_2.a
                if (scopeInvalid || rememberedScope === empty) {
                    rememberedScope = n_2(transition, alignment, localValue)
                    composerImpl.e0(rememberedScope)
                }
                var scope = rememberedScope as n_2<Any?>
                val statesInvalid = transitionBits == 4
                var rememberedStates = composerImpl.H()
                if (statesInvalid || rememberedStates === empty) {
                    val initial = arrayOf<Any?>(transition.a.I0())
                    val list = q_2<Any?>()
                    rememberedStates = list
                    list.addAll(o8.m_2.O0(initial))
                    composerImpl.e0(rememberedStates)
                }
                val currentStates = rememberedStates as q_2<Any?>
                val mapInvalid = transitionBits == 4
                var rememberedMap = composerImpl.H()
                if (mapInvalid || rememberedMap === empty) {
                    val emptyMetadata: LongArray = s.S.a
                    rememberedMap = I_2<Any?, Any?>()
                    composerImpl.e0(rememberedMap)
                }
                val contentMap = rememberedMap as I_2<Any?, Any?>
                val contains = currentStates.contains(transition.a.I0())
                val transitionState = transition.a
                // After this step the list always contains currentState, and a list that had lost
                // it is reduced to that single entry.
                if (!contains) {
                    currentStates.clear()
                    currentStates.add(transitionState.I0())
                }
                val currentState = transitionState.I0()
                val targetHolder = transition.d
                // Settled: keep only the current state and drop stale content
                if (currentState == targetHolder.value) {
                    if (currentStates.size != 1 || currentStates[0] != transitionState.I0()) {
                        currentStates.clear()
                        currentStates.add(transitionState.I0())
                    }
                    if (contentMap.e != 1 || contentMap.c(transitionState.I0())) {
                        contentMap.a()
                    }
                    // Alignment and localValue reach the scope only in the settled case, so while
                    // the values differ the scope keeps the earlier ones.
                    scope.b = alignment
                    scope.c = localValue
                }
                // A new target replaces the entry with the same key, or is appended
                if (transitionState.I0() != targetHolder.value && !currentStates.contains(targetHolder.value)) {
                    // Entries are matched by keyOf, not by equality. For example, with list [A]
                    // and keyOf(A)=1, a target B with keyOf(B)=2 gives [A, B], while keyOf(B)=1
                    // gives [B].
                    val iterator = currentStates.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (keyOf.invoke(iterator.next()) == keyOf.invoke(targetHolder.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentStates.add(targetHolder.value)
                    } else {
                        currentStates[index] = targetHolder.value
                    }
                }
                // The map is rebuilt only when c reports false for the target or for currentState.
                // A rebuild calls a() and then l once per list entry, in list order, each with a
                // u.e_2 made from that state.
                if (contentMap.c(targetHolder.value) && contentMap.c(transitionState.I0())) {
                    composerImpl.T(919489879)
                    composerImpl.p(false)
                } else {
                    composerImpl.T(916905750)
                    contentMap.a()
                    val size = currentStates.size
                    for (index in 0 until size) {
                        val stateItem = currentStates[index]
                        contentMap.l(
                            stateItem,
                            h0.c_2.d(
                                885640742,
                                u.e_2(transition, stateItem, transformFactory, scope, currentStates, content),
                                composerImpl
                            )
                        )
                    }
                    composerImpl.p(false)
                }
                // transformFactory is applied to the scope, not to a state, and its result is
                // recomputed only when the check reports true for transition.f() or for the scope.
                val segment = transition.f()
                val scopeChanged = composerImpl.g(scope)
                val transformInvalid = composerImpl.g(segment) or scopeChanged
                var rememberedTransform = composerImpl.H()
                if (transformInvalid || rememberedTransform === empty) {
                    rememberedTransform = transformFactory.invoke(scope) as u_2
                    composerImpl.e0(rememberedTransform)
                }
                val contentTransform = rememberedTransform as u_2
                val scopeChangedAgain = composerImpl.g(scope)
                var rememberedFlag = composerImpl.H()
                if (scopeChangedAgain || rememberedFlag === empty) {
                    rememberedFlag = Z.b_2.s(false)
                    composerImpl.e0(rememberedFlag)
                }
                val animatingFlag = rememberedFlag as MutableState<Boolean>
                val sizeState = Z.b_2.w(contentTransform.d, composerImpl)
                val scopeTransition = scope.a
                // Once true, the flag stays true while the scope transition's two values differ,
                // even if sizeState later holds null. It returns to false only when the values are
                // equal.
                if (scopeTransition.a.I0() == scopeTransition.d.value) {
                    animatingFlag.value = false
                } else if (sizeState.value != null) {
                    animatingFlag.value = true
                }
                val booleanValue = animatingFlag.value as Boolean
                var sizeModifier: Modifier = p_2.b
                val sizeAnimation: v.u0_2<*, *>?
                if (booleanValue) {
                    composerImpl.T(249676467)
                    val converter = I0_2.h
                    sizeAnimation = F0_2.b(scope.a, converter, null, composerImpl, 0, 2)
                    val animationChanged = composerImpl.g(sizeAnimation)
                    var rememberedModifier = composerImpl.H()
                    if (animationChanged || rememberedModifier === empty) {
                        val sizeValue = sizeState.value as U_2?
                        rememberedModifier = S6.u0_2.R(sizeModifier)
                        composerImpl.e0(rememberedModifier)
                    }
                    sizeModifier = rememberedModifier as Modifier
                    composerImpl.p(false)
                } else {
                    composerImpl.T(249942509)
                    composerImpl.p(false)
                    sizeAnimation = null
                    scope.f = null
                }
                // The caller's modifier comes first in the chain, then the size modifier, then the
                // element built from sizeAnimation, sizeState and scope.
                val layoutModifier = modifier.then(
                    sizeModifier.then(
                        AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeState, scope)
                    )
                )
                var rememberedPolicy = composerImpl.H()
                if (rememberedPolicy === empty) {
                    rememberedPolicy = g_2(scope)
                    composerImpl.e0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as g_2
                val compositeHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, layoutModifier)
                val factory = i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(i.f, composerImpl, measurePolicy)
                Z.b_2.x(i.e, composerImpl, localMap)
                val hashSetter = i.i
                if (composerImpl.O || composerImpl.H() != compositeHash) {
                    n0.a_2.v(compositeHash, composerImpl, compositeHash, hashSetter)
                }
                Z.b_2.x(i.c, composerImpl, materialized)
                composerImpl.T(-1490874326)
                // Children follow list order, so a target appended by the key search comes after
                // older entries. A state with no map entry gets no content, and both branches end
                // with the same two p(false) calls.
                val count = currentStates.size
                for (index in 0 until count) {
                    val stateItem = currentStates[index]
                    ru.cyleno.vaglauncher.R(1908442329, keyOf.invoke(stateItem))
                    val itemContent = contentMap.g(stateItem) as ((Any?, Any?) -> Any?)?
                    if (itemContent == null) {
                        composerImpl.T(-967793488)
                    } else {
                        composerImpl.T(1908443505)
                        itemContent.invoke(composerImpl, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            } else {
                composerImpl.N()
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Z2_2(transition, modifier, transformFactory, alignment, keyOf, content, changed)
            }
        }

        /**
         * Passes first and second through, with 0.0f and a U_2 built from f_2.f as the remaining
         * constructor arguments.
         */
        @JvmStatic
        fun c(first: H_2, second: u.I_2): u_2 {
            val sizeSpec = f_2.f
            val sizeTransform = U_2(sizeSpec)
            return u_2(first, second, 0.0f, sizeTransform)
        }
    }
}
