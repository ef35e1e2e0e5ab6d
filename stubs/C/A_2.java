package C;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for C.A_2, foundation-layout's ColumnScopeInstance (internal to Kotlin callers): a is the instance,
 * b(modifier) its weight(modifier, 1f, fill = true), which it hands on to.
 */
public final class A_2 {
    public static final Object a = ColumnScopeInstance.INSTANCE;

    private A_2() {
    }

    public static Modifier b(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
