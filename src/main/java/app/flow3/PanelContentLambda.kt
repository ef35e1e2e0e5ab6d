package app.flow3

import androidx.compose.runtime.Composer
import blockdata.BlockItem
import blocks.BlockGridState

/**
 * A panel's content under the width PanelLocals.availableWidth provides (app/flow3/ComposeLambda2.kt kind 1,
 * kind 0 of a merged lambda declared in no file). Its body stands in no file, so the plainest working form
 * draws nothing.
 */
@Suppress("UNUSED_PARAMETER", "unused")
class PanelContentLambda(
    private val item: BlockItem,
    private val onEvent: Function1<*, *>,
    private val grid: BlockGridState,
    private val layout: PanelLayout,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

/** The panel layout app/flow3/ComposeLambda2.kt kind 1 hands on to [PanelContentLambda]; only cast there. */
interface PanelLayout
