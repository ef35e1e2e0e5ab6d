package U;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for U.u2_2, material3's ModalBottomSheetKt as a lowered body calls it: g(changed, composer, defaults) is
 * rememberModalBottomSheetState(skipPartiallyExpanded = true) (R8 folded the constant argument; the defaults mask
 * leaves confirmValueChange at its default), handed on.
 */
public final class u2_2 {
    private u2_2() {
    }

    public static SheetState g(int changed, Composer composer, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, changed, defaults);
    }
}
