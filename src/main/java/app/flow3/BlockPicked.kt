/*
 * Event carrying the block type and config picked for a panel.
 */
package app.flow3

import app.layout.BlockType
import app.model2.CarFeature

data class BlockPicked(
    val panelIndex: Int,
    val type: BlockType,
    val config: CarFeature
) : CustomPageEvent
