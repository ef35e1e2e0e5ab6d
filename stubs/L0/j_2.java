package L0;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in for L0.j_2, compose-ui's ComposeUiNode: M is its Companion, as the lowered Layout calls read it. */
public final class j_2 {
    public static final ComposeUiNode.Companion M = ComposeUiNode.Companion;

    private j_2() {
    }
}
