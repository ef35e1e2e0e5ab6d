package L0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for L0.i, compose-ui's ComposeUiNode.Companion (internal to Kotlin callers) as the lowered Layout
 * calls read it: b Constructor, c SetModifier.
 */
public final class i {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();

    private i() {
    }
}
