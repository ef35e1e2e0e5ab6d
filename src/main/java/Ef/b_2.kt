package Ef

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.descriptors.ScreenContract
import app.flow3.BlockPicked
import app.layout.BlockType
import app.layout.Filled
import app.layout.Panel
import app.model2.CarFeature

/**
 * Gap: R8's merged two-argument lambda Ef.b_2(kind, a, b), declared in no file, as app/flow3/ActionReducer.kt
 * kind 0 builds it: kind 2 (a the page's onEvent, b the Panel) is the block picker's onPicked(type, config),
 * which sends BlockPicked for the panel; kind 3 (a the block's ScreenContract, b the Filled content) is the
 * panel's content, the block drawn by its descriptor over the whole panel.
 */
class b_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> (a as Function1<Any?, Any?>)(BlockPicked((b as Panel).index, p1 as BlockType, p2 as CarFeature))
            else -> {
                val composer = p1 as Composer
                if ((p2 as Int) and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content: @Composable () -> Unit = {
                        (a as ScreenContract).renderContent((b as Filled).block.feature, Modifier.fillMaxSize())
                    }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
        return Unit
    }
}
