package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for androidx.compose.foundation.layout.b_2, foundation-layout's BoxScopeInstance (internal to Kotlin
 * callers): a is the instance, a(modifier, alignment) its align(modifier, alignment), which it hands on to.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
