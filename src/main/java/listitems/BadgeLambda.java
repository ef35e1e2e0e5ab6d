/*
 * Captures the arguments of one of three composable calls and replays that call when invoke
 * receives a Composer and an Integer. Kind 0 calls ItemTitle, 1 calls ItemSubtitle and any other
 * value calls CustomPageScreen. The two constructors fill the same fields with different types, so
 * the kind must match the constructor that built the object. Each branch sets the lowest bit of
 * changed, passes the result through updateChangedFlags and returns Unit.
 */
package listitems;

import kotlin.Unit;
import app.descriptors.DescriptorRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import app.flow3.CustomPageScreenKt;
import app.flow3.CustomPageState;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.support.AppComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BadgeLambda implements Function2<Object, Object, Object> {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * Holds the text for kinds 0 and 1, and the CustomPageState for the screen kind.
     */
    public final Object injected;
    public final boolean enabled;
    /**
     * A Modifier for kinds 0 and 1, but the DescriptorRegistry for the screen kind.
     */
    public final Object modifier;
    public final Object type;
    /**
     * A Color for kinds 0 and 1; for the screen kind it is the Modifier, which is ignored when bit
     * 16 of defaultFlags is set.
     */
    public final Object style;
    public final int changed;
    /**
     * Passed unchanged to ItemTitle and ItemSubtitle; the screen kind reads only its bit 16.
     */
    public final int defaultFlags;

    public BadgeLambda(CustomPageState injected, boolean enabled, DescriptorRegistry modifier, Function1 type,
            Modifier style, int changed, int defaultFlags) {
        kind = 2;
        this.injected = injected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.type = type;
        this.style = style;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: changed = 6 becomes 6 | 1 = 7 before updateChangedFlags adjusts it.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppComposeUtils.ItemTitle(
                        (String) injected, (Modifier) this.modifier, (TextType) this.type, (Color) this.style,
                        this.enabled, composer, updated, this.defaultFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppComposeUtils.ItemSubtitle(
                        (String) injected, (Modifier) this.modifier, (TextType) this.type, (Color) this.style,
                        this.enabled, composer, updated, this.defaultFlags);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // With defaultFlags 16 or 48, Modifier.Companion is passed and style is ignored;
                // with 0 or 32, style is passed and must then be a Modifier.
                CustomPageScreenKt.CustomPageScreen(
                        (CustomPageState) injected, this.enabled, (DescriptorRegistry) this.modifier,
                        (Function1) this.type, (this.defaultFlags & 16) != 0 ? Modifier.Companion : (Modifier) this.style, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Meant for kinds 0 and 1. Any other kind sends invoke to the screen branch, whose
     * CustomPageState cast throws ClassCastException for any non-null text.
     */
    public BadgeLambda(String text, Modifier modifier, TextType type, Color style, boolean enabled,
            int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.injected = text;
        this.modifier = modifier;
        this.type = type;
        this.style = style;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
