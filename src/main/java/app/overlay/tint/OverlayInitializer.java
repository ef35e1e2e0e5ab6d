package app.overlay.tint;

import android.content.Context;
import android.view.WindowManager;
import app.image.decode.DispatchFunction;
import app.resources.StringResources;
import ru.evtatia.sdk.kassa.payments.api.a_2;

/**
 * Only the context is kept as a field.
 */
public final class OverlayInitializer {
    public final Context context;

    public OverlayInitializer(StringResources resources, Context context, WindowManager manager) {
        this.context = context;
        a_2.I(new DispatchFunction(this,7));
    }
}
