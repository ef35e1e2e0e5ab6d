/*
 * Holds one shared LambdaHolder built around the CancelButtonContent singleton, created once when
 * the class is first initialized.
 */
package app.widget4;

import runtime.LambdaHolder;

public abstract class ConfigDefaults {
    public static final LambdaHolder DEFAULT_CONFIG;

    static {
        CancelButtonContent cancelButtonContent = CancelButtonContent.INSTANCE;
        DEFAULT_CONFIG = new LambdaHolder(cancelButtonContent, 1160170942, false);
    }
}
