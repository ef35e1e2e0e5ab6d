/*
 * Holds the arguments of one StoreFactory.TextItem call and replays it on demand with a given
 * Composer. Unlike the icon list item, it carries no click handler and takes a plain Compose
 * Modifier. The subtitle comes before the modifier, in the order TextItem expects. invoke reads
 * the int argument only to unbox it and returns D_2.a after the call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.store.StoreFactory;
import app.ui.badge.Badge;

import functional.BiTransformer;

import n8.D_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class TextItemComposable implements BiTransformer {
    public final Badge badge;
    public final boolean enabled;
    public final IconShapeType iconShape;

    public final Modifier modifier;
    public final Painter painter;
    public final boolean selected;
    public final String subtitle;

    public final String title;
    public final TextType textType;

    public TextItemComposable(String str, String str2, Modifier modifier2, TextType textType2, boolean z, Painter painter2, boolean z2, Badge badge2, IconShapeType iconShapeType, int i) {
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier2;
        this.textType = textType2;
        this.enabled = z;
        this.painter = painter2;
        this.selected = z2;
        this.badge = badge2;
        this.iconShape = iconShapeType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are built from the constant 1 on every call, whatever int invoke received.
        int updateChangedFlags = Z.b_2.A(1);
        StoreFactory.TextItem(this.title, this.subtitle, this.modifier, this.textType, this.enabled, this.painter, this.selected, this.badge, this.iconShape, composer, updateChangedFlags);
        return D_2.a;
    }
}
