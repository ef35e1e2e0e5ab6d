package Ff

import app.flow3.BlockSwapped
import app.layout.Filled
import app.layout.Panel
import app.model2.CarFeature

/**
 * Gap: R8's merged one-argument lambda Ff.i(kind, a, b), declared in no file, as app/flow3/ActionReducer.kt kind 0
 * builds it (kind 9, a the page's onEvent, b the Panel): the block's settings ended with its new config, sent as
 * BlockSwapped for the panel's block.
 */
class i(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(config: Any?) {
        val panel = b as Panel
        (a as Function1<Any?, Any?>)(BlockSwapped(panel.index, (panel.content as Filled).block.type, config as CarFeature))
    }
}
