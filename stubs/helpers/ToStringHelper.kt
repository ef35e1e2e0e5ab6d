// Stand-in for helpers.ToStringHelper, an outline class R8 made of Compose-lowered code. cacheByKey(key, composer,
// isNode) is the step between two remembered values of one body: ComposerImpl.end(isNode) (with false, the
// public endReplaceableGroup()), then startReplaceableGroup(key), then rememberedValue(), as the calls around
// it in app/ui/compose3/RefuelComposableLambda's preview show (a group opened before the first, closed after the last).
package helpers

import androidx.compose.runtime.Composer

object ToStringHelper {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun cacheByKey(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
