/*
 * Wraps the shared RefuelComposableLambda instances in ComposableLambda objects, each with its own
 * key and false as the third argument, so screens can reference them as static content.
 */
package app.ui.compose3;

import runtime.ComposableLambda;

public abstract class RefuelComposables {
    public static final ComposableLambda addFuelTypeContent = new ComposableLambda(RefuelComposableLambda.addFuelTypeLambda, -1360159841, false);
    public static final ComposableLambda deleteContent = new ComposableLambda(RefuelComposableLambda.deleteLambda, 672109555, false);
    public static final ComposableLambda editContent = new ComposableLambda(RefuelComposableLambda.editLambda, -1860032015, false);
    public static final ComposableLambda historyContent = new ComposableLambda(RefuelComposableLambda.historyLambda, -593961230, false);

    static {
        // The preview content is created but not kept.
        new ComposableLambda(RefuelComposableLambda.previewLambda, 696506691, false);
    }
}
