package z5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for z5.a_2.n, the piece R8 outlined from compose-ui's inline Layout: with the node in place it sets
 * the measure policy and the resolved composition locals (each as Updater.set, Z.b_2.x) and hands back the
 * SetCompositeKeyHash setter for the caller to run.
 */
public final class a_2 {
    private a_2() {
    }

    public static Function2 n(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy, Composer sameComposer,
            CompositionLocalMap locals) {
        Z.b_2.x(node.getSetMeasurePolicy(), composer, policy);
        Z.b_2.x(node.getSetResolvedCompositionLocals(), sameComposer, locals);
        return node.getSetCompositeKeyHash();
    }
}
