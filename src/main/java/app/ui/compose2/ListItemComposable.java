/*
 * Holds every argument of one ComposeUtils.ListItemWithIcon call, so the call can be replayed
 * later with only a Composer supplied. invoke casts its first argument to Composer. It unboxes the
 * second argument and discards the value, so anything but an Integer throws. The stored title,
 * modifier, text type, subtitle, enabled flag, painter, selected flag, badge, icon shape and click
 * handler are forwarded unchanged. Each replay therefore draws the same item.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.ui.badge.Badge;
import app.util.ComposeUtils;

import compose.modifier.Modifier2;

import functional.BiTransformer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ListItemComposable implements BiTransformer {
    public final Badge badge;
    public final boolean enabled;
    public final IconShapeType iconShape;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final Painter painter;
    public final boolean selected;
    public final String subtitle;
    public final String title;
    public final TextType textType;

    public ListItemComposable(String str, Modifier2 modifier2, TextType textType2, String str2, boolean z, Painter painter2, boolean z2, Badge badge2, IconShapeType iconShapeType, Function0 function0, int i) {
        this.title = str;
        this.modifier = modifier2;
        this.textType = textType2;
        this.subtitle = str2;
        this.enabled = z;
        this.painter = painter2;
        this.selected = z2;
        this.badge = badge2;
        this.iconShape = iconShapeType;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags never depend on the int given to invoke; every call derives them from the same
        // constant 1.
        int updateChangedFlags = Z.b_2.A(1);
        ComposeUtils.ListItemWithIcon(this.title, this.modifier, this.textType, this.subtitle, this.enabled, this.painter, this.selected, this.badge, this.iconShape, this.onClick, composer, updateChangedFlags);
        return D_2.a;
    }
}
