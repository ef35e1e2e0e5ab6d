/*
 * Supplies the lazily computed values of a TintOverlay, chosen by kind. Kind 0 gives a
 * LayoutInflater for the overlay's context. Kinds 1 and 2 give the orange and gray colors,
 * resolved through the resources' context. Kinds 3 and 4 give single-color ColorStateLists built
 * from those colors.
 */
package app.overlay.tint;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import ru.cyleno.vaglauncher.R;

public final class OverlayValueFactory implements Function0 {
    public final TintOverlay overlay;

    public OverlayValueFactory(TintOverlay tintOverlay, int i) {
        this.kind = i;
        this.overlay = tintOverlay;
    }


    public final int kind;


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LayoutInflater.from(this.overlay.context);
            case 1:
                return ContextCompat.getColor(this.overlay.resources.getContext(), R.color.orange);
            case 2:
                return ContextCompat.getColor(this.overlay.resources.getContext(), R.color.gray);
            case 3:
                // Kinds 3 and 4 read the color lazies, so asking for a tint first forces its
                // color. Any kind above 4 yields the gray list.
                return ColorStateList.valueOf(((Number) this.overlay.orangeTint.getValue()).intValue());
            default:
                return ColorStateList.valueOf(((Number) this.overlay.grayTint.getValue()).intValue());
        }
    }
}
