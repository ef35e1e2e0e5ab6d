/*
 * Keeps a single composable block wrapping UnavailableWidgetContent, created once when the class
 * loads and shared by every user.
 */
package app.widget2;

import runtime.ComposableBlock;

public abstract class ComposableSingletons {
    public static final ComposableBlock composableLambda;

    static {
        UnavailableWidgetContent content = UnavailableWidgetContent.INSTANCE;
        composableLambda = new ComposableBlock(content, 964799887, false);
    }
}
