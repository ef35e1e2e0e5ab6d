/*
 * Defers one of two badge-drawing calls until a Composer is supplied. The constructor captures the
 * content, two colours, a shape, a modifier, change flags and a kind. invoke forwards them to
 * UiHelpers with bit 0 of the flags set, then returns Unit.INSTANCE.
 */
package app.compose2;

import functional.BiTransformer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import core.Unit;

import recompose.ComposeRuntime;

import app.ui.helpers.UiHelpers;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class IconContentLambda implements BiTransformer {
    /**
     * Must be a Painter when kind is 0 and a String for any other kind; a mismatch only fails, as
     * a ClassCastException, inside invoke.
     */
    public final Object value;
    public final long colorStart;
    public final long colorEnd;
    public final IconShapeType shape;
    public final Modifier modifier;
    public final int flags;
    public final int kind;

    public IconContentLambda(Object value, long colorStart, long colorEnd, IconShapeType shape, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.shape = shape;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
                UiHelpers.drawPainterBadge((Painter) this.value, this.colorStart, this.colorEnd, this.shape, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            // Every kind except 0 lands here, so kind 1 and kind 7 both draw a text badge.
            default:
                Composer composer2 = (Composer) o1;
                ((Integer) o2).intValue();
                int changedFlags2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                UiHelpers.drawTextBadge((String) this.value, this.colorStart, this.colorEnd, this.shape, this.modifier, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
