/*
 * Runnable that prepares an ImageView for a fade and then invokes a callback. In mode 0 it zeroes
 * the alpha only when visible is true; in any other mode it zeroes it only when visible is false.
 * The callback runs in both modes, whether or not the alpha changed.
 */
package app.launcher;

import android.widget.ImageView;
import kotlin.jvm.functions.Function0;

public final class ImageFadeRunnable implements Runnable {
    public final boolean visible;
    public final ImageView image;
    public final Function0 callback;
    public final int mode;

    public ImageFadeRunnable(boolean z, ImageView imageView, Function0 function0, int i) {
        this.mode = i;
        this.visible = z;
        this.image = imageView;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.visible) {
                    this.image.setAlpha(0.0f);
                }
                this.callback.invoke();
                break;
            default:
                if (!this.visible) {
                    this.image.setAlpha(0.0f);
                }
                this.callback.invoke();
                break;
        }
    }
}
