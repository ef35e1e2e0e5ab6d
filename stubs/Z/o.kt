// Stand-in for Z.o, the shrunk ComposerImpl of compose-runtime as lowered Kotlin bodies use it (`composer as o`,
// then its shrunk members). The real class is internal to the runtime, so o names the Composer interface it
// implements, and each shrunk member hands on to the Composer member that its uses show: T startReplaceGroup,
// p(isNode) endNode / endReplaceGroup, x skipping, N skipToGroupEnd, H rememberedValue, e0 updateRememberedValue,
// g changed, k consume, P compoundKeyHash, m currentCompositionLocalMap, X startReusableNode, O inserting,
// l createNode, h0 useNode.
@file:OptIn(InternalComposeApi::class)
package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias o = Composer

fun o.T(key: Int) = startReplaceGroup(key)
fun o.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun o.x(): Boolean = skipping
fun o.N() = skipToGroupEnd()
fun o.H(): Any? = rememberedValue()
fun o.e0(value: Any?) = updateRememberedValue(value)
fun o.g(value: Any?): Boolean = changed(value)
fun <T> o.k(local: CompositionLocal<T>): T = consume(local)
val o.P: Int get() = compoundKeyHash
fun o.m(): CompositionLocalMap = currentCompositionLocalMap
fun o.X() = startReusableNode()
val o.O: Boolean get() = inserting
fun <T> o.l(factory: () -> T) = createNode(factory)
fun o.h0() = useNode()

