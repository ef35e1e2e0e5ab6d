/*
 * Adapts a two-argument function to SeekBar.OnSeekBarChangeListener: each progress change passes
 * the new progress and the from-user flag to the function, while touch start and stop do nothing.
 */
package app.launcher;

import android.widget.SeekBar;
import kotlin.jvm.functions.Function2;

public final class SeekBarCallbackAdapter implements SeekBar.OnSeekBarChangeListener {

    public final Function2 callback;

    public SeekBarCallbackAdapter(Function2 actionHandler) {
        this.callback = actionHandler;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The int and boolean are boxed, since Function2 takes objects.
        this.callback.invoke(i, z);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
