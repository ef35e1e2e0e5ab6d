/*
 * Runnable that readies a View for a fade and then invokes a callback. Mode 0 with visible true
 * sets alpha 0 and shows the view, so it starts out transparent; any other mode with visible false
 * sets alpha 0 and hides the view. The callback runs in every case.
 */
package app.launcher;

import android.view.View;
import androidx.core.view.ViewKt;
import kotlin.jvm.functions.Function0;

public final class ViewFadeRunnable implements Runnable {
    public final boolean visible;
    public final View view;
    public final Function0 callback;
    public final int mode;

    public ViewFadeRunnable(boolean z, View view, Function0 function0, int i) {
        this.mode = i;
        this.visible = z;
        this.view = view;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.visible) {
                    this.view.setAlpha(0.0f);
                    ViewKt.setVisible(this.view, true);
                }
                this.callback.invoke();
                break;
            default:
                if (!this.visible) {
                    this.view.setAlpha(0.0f);
                    ViewKt.setVisible(this.view, false);
                }
                this.callback.invoke();
                break;
        }
    }
}
