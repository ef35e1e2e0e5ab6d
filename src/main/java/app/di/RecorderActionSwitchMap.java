/*
 * Fills, once at class load, an int table sized to the number of RecorderAction values, putting 1
 * in slot 0 and 2 in slot 1 and leaving any other slot at 0. Each catch lets loading continue if
 * the named constant is missing at run time.
 */
package app.di;

import app.recorder.RecorderAction;

// Switch table over the RecorderAction constants.
public abstract class RecorderActionSwitchMap {
    public static final int[] $SwitchMap$app$recorder$RecorderAction;

    static {
        int[] ordinals = new int[RecorderAction.values().length];
        try {
            RecorderAction action = RecorderAction.STOP_RECORDING;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RecorderAction action = RecorderAction.STOP_RECORDING;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$recorder$RecorderAction = ordinals;
    }
}
