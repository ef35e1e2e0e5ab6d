/*
 * Holds the Context it is constructed with, readable through the public context field.
 */
package app.overlay.tint;

import android.content.Context;
import android.view.WindowManager;
import android.view.LayoutInflater;
import app.resources.StringResources;

public final class OverlayInitializer {
    public final Context context;

    public OverlayInitializer(StringResources resources, Context context, WindowManager manager) {
        this.context = context;
        kotlin.LazyKt.lazy(() -> LayoutInflater.from(this.context));
    }
}
