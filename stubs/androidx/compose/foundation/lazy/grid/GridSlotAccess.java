package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reaches compose-foundation's lazy grid members that Kotlin outside the library cannot name (package-private
 * GridSlotCache, internal LazyGridSlots and LazyGrid) for the stand-ins F.c_2, C.o and
 * ru.evtatia.sdk.kassa.payments.api.a_2.
 */
public final class GridSlotAccess {
    private GridSlotAccess() {
    }

    /** A GridSlotCache over the slot calculation: sizes and positions as GridSlotsKt.columnSlots gives them. */
    public static Object slotCache(Arrangement.Horizontal arrangement, GridCells columns) {
        Function2<Density, Constraints, LazyGridSlots> calculation = (density, constraints) -> {
            int[][] slots = GridSlotsKt.columnSlots(columns, arrangement, density, constraints);
            return new LazyGridSlots(slots[0], slots[1]);
        };
        return new GridSlotCache(calculation);
    }

    /**
     * LazyGrid, vertical and not reversed; this library's LazyGrid takes the default overscroll itself, so the
     * given effect is not passed on.
     */
    @SuppressWarnings("unchecked")
    public static void lazyGrid(Modifier modifier, LazyGridState state, Object slots, PaddingValues contentPadding,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Object content,
            Composer composer) {
        LazyGridKt.LazyGrid(modifier, state, (LazyGridSlotsProvider) slots, contentPadding, false, true, flingBehavior,
                userScrollEnabled, verticalArrangement, horizontalArrangement,
                (Function1<? super LazyGridScope, Unit>) content, composer, 0, 0, 0);
    }
}
