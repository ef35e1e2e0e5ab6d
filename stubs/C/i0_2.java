package C;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for C.i0_2, foundation-layout's RowScopeInstance (internal to Kotlin callers): a is the instance,
 * a(scope, modifier) its weight(modifier, 1f, fill = true), the one weight app/flow3/ActionReducer.kt's service row
 * gives its title (R8 fixed the constant arguments); each hands on to it.
 */
public final class i0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private i0_2() {
    }

    public static Modifier a(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0f, true);
    }
}
