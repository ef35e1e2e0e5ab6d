package C;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.GridCells;

/**
 * Stand-in for C.o, the slot calculation of compose-foundation's lazy grid (LazyGridDslKt's
 * rememberColumnWidthSums lambda, package-private): the columns and horizontal arrangement it works from; F.c_2
 * hands them on to the real calculation through GridSlotAccess.
 */
public final class o {
    public final GridCells columns;
    public final Arrangement.Horizontal arrangement;

    public o(GridCells columns, Arrangement.Horizontal arrangement) {
        this.columns = columns;
        this.arrangement = arrangement;
    }
}
