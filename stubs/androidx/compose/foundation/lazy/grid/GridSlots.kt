// The column slots of a vertical lazy grid as compose-foundation's rememberColumnWidthSums works them out (for
// GridSlotAccess.slotCache): each column's width from GridCells.calculateCrossAxisCellSizes over the full width
// with the arrangement's spacing, and their positions from the arrangement. (constraints is the boxed Constraints
// of the cache's calculation.)
@file:JvmName("GridSlotsKt")
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun columnSlots(columns: GridCells, arrangement: Arrangement.Horizontal, density: Density, constraints: Any): Array<IntArray> {
    val gridWidth = (constraints as Constraints).maxWidth
    val sizes = with(columns) { density.calculateCrossAxisCellSizes(gridWidth, with(density) { arrangement.spacing.roundToPx() }) }.toIntArray()
    val positions = IntArray(sizes.size)
    with(arrangement) { density.arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
    return arrayOf(sizes, positions)
}
