/*
 * Wraps a drawable, an alpha and a modifier into a Composer callback that draws them through
 * UiHelpers.renderDrawableImage.
 */
package app.compose4;

import app.composeflags.ComposeRuntime;
import app.ui.UiHelpers;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final Drawable drawable;
    public final float alpha;
    public final Modifier modifier;
    public final int changed;

    public IconComposable(Drawable drawable, float alpha, Modifier modifier, int changed) {
        this.drawable = drawable;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Casts both arguments and unboxes the Integer, which throws on a wrong type or a null.
        // The Integer's value is not used further.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // Bit 0 of changed is set first, so 4 becomes 5.
        int changedFlags = ComposeRuntime.changedFlags(changed | 1);
        UiHelpers.renderDrawableImage(this.drawable, this.alpha, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
