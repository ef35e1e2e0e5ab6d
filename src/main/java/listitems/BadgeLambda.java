package listitems;

import core.Unit;
import app.descriptors.DescriptorRegistry;
import functional.BiTransformer;
import functional.Transformer;
import graphics.HandleContinuation;
import compose.modifier.Modifier2;
import parking.ParkingViewModel;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import runtime.ComposeRuntime;
import app.compose.support.AppComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart holder. invoke(composer, int) replays one of three composables with the captured
 * arguments. Fields are typed Object because each kind stores different types, so the constructor
 * used must match the casts in the branch that kind selects.
 */
public final class BadgeLambda implements BiTransformer {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Object injected;
    public final boolean enabled;
    public final Object modifier;
    public final Object type;
    public final Object style;
    public final int changed;
    public final int defaultFlags;

    public BadgeLambda(ParkingViewModel injected, boolean enabled, DescriptorRegistry modifier, Transformer type,
            Modifier2 style, int changed, int defaultFlags) {
        // This constructor always selects the default branch.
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
                // Setting bit 0 marks the call as a forced restart in the Compose changed-flag
                // encoding. updateChangedFlags then adapts the flags for the restarted call.
                int updated = ComposeRuntime.updateChangedFlags(this.changed | 1);
                AppComposeUtils.PrimaryOrSecondaryText(
                        (String) injected, (Modifier) this.modifier, (TextType) this.type, (HandleContinuation) this.style,
                        this.enabled, composer, updated, this.defaultFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = ComposeRuntime.updateChangedFlags(this.changed | 1);
                AppComposeUtils.SecondaryText(
                        (String) injected, (Modifier) this.modifier, (TextType) this.type, (HandleContinuation) this.style,
                        this.enabled, composer, updated, this.defaultFlags);
                return Unit.INSTANCE;
            }

            // Kind 2 lands here, and so does any value other than 0 or 1. A text payload built by
            // the second constructor would fail the ParkingViewModel cast.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = ComposeRuntime.updateChangedFlags(this.changed | 1);
                com.bumptech.glide.e_2.a(
                        (ParkingViewModel) injected, this.enabled, (DescriptorRegistry) this.modifier,
                        (Transformer) this.type, (Modifier2) this.style, composer, updated,
                        this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only kinds 0 and 1 read these fields as text arguments. Other kinds go to the default branch
     * with incompatible types.
     */
    public BadgeLambda(String text, Modifier modifier, TextType type, HandleContinuation style, boolean enabled,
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
