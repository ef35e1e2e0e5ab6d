package F;

import androidx.compose.foundation.lazy.grid.GridSlotAccess;

/**
 * Stand-in for F.c_2, compose-foundation's package-private GridSlotCache (the lazy grid's cached column slots):
 * it holds the real cache, made through GridSlotAccess from the calculation C.o gives (its columns and spacing).
 */
public final class c_2 {
    public final Object cache;

    public c_2(C.o calculation) {
        cache = GridSlotAccess.slotCache(calculation.arrangement, calculation.columns);
    }
}
