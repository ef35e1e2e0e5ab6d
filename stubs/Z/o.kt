// Stand-in for Z.o, the shrunk ComposerImpl of compose-runtime as lowered Kotlin bodies use it (`composer as o`,
// then its shrunk members). The real class is internal to the runtime, so o names the Composer interface it
// implements, and each shrunk member hands on to the Composer member that its uses show: V startRestartGroup,
// T startReplaceGroup, U startReplaceableGroup, p(isNode) endNode / endReplaceGroup, r endRestartGroup, x skipping, N skipToGroupEnd,
// H rememberedValue, e0 updateRememberedValue, g/f/h changed, i changedInstance, k consume, P compoundKeyHash
// (P() startDefaults), q endDefaults, w defaultsInvalid, e/d changed (Int/Float), m
// currentCompositionLocalMap, X startReusableNode, O inserting, l createNode, h0 useNode. (K is mended at its call
// sites: the package K would hide a function of that name.)
@file:OptIn(InternalComposeApi::class)
package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias o = Composer

fun o.V(key: Int): Composer = startRestartGroup(key)
fun o.T(key: Int) = startReplaceGroup(key)
fun o.U(key: Int) = startReplaceableGroup(key)
fun o.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun o.r(): ScopeUpdateScope? = endRestartGroup()
fun o.x(): Boolean = skipping
fun o.N() = skipToGroupEnd()
fun o.H(): Any? = rememberedValue()
fun o.e0(value: Any?) = updateRememberedValue(value)
fun o.g(value: Any?): Boolean = changed(value)
fun o.f(value: Long): Boolean = changed(value)
fun o.h(value: Boolean): Boolean = changed(value)
fun o.i(value: Any?): Boolean = changedInstance(value)
fun <T> o.k(local: CompositionLocal<T>): T = consume(local)
val o.P: Int get() = compoundKeyHash
fun o.P() = startDefaults()
fun o.q() = endDefaults()
fun o.w(): Boolean = defaultsInvalid
fun o.m(): CompositionLocalMap = currentCompositionLocalMap
fun o.X() = startReusableNode()
val o.O: Boolean get() = inserting
fun <T> o.l(factory: () -> T) = createNode(factory)

/** The recompose scope's block, as lowered bodies set it (`scope.d = restart`): hands on to updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
fun o.h0() = useNode()
fun o.e(value: Int): Boolean = changed(value)
fun o.d(value: Float): Boolean = changed(value)
