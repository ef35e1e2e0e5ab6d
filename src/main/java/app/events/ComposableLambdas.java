/*
 * Wraps each SettingsComposables singleton in a ComposableLambda, each with its own fixed key and
 * a false flag, so other code can pass them as composable content.
 */
package app.events;

import runtime.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * Field initialisers read the SettingsComposables singletons, so that class is initialised
     * before any wrapper here is built.
     */
    public static final ComposableLambda labelLambda = new ComposableLambda(SettingsComposables.ipLabel, -1436013001, false);
    public static final ComposableLambda placeholderLambda = new ComposableLambda(SettingsComposables.ipPlaceholder, 724543544, false);
    public static final ComposableLambda minusLambda = new ComposableLambda(SettingsComposables.minusSign, -2126852349, false);
    public static final ComposableLambda plusLambda = new ComposableLambda(SettingsComposables.plusSign, -662013702, false);

    static {
        new ComposableLambda(SettingsComposables.fallback, -1402937143, false);
    }
}
