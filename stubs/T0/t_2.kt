// Stand-in for T0.t_2, an R8-outlined run of compose-runtime Composer calls: h(key, composer, isNode) ends the
// open replace group (endNode when isNode), starts the replace group key and returns its remembered value.
package T0

import androidx.compose.runtime.Composer

object t_2 {
    @JvmStatic
    fun h(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
