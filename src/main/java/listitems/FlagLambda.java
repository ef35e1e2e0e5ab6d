/*
 * Replays one of three composables that each take a changed mask, a Composer, a Modifier, a String
 * and a boolean, in that order. invoke casts obj to Composer, requires obj2 to be an Integer and
 * picks the callee by kind: 0 calls TagContent, 1 calls ActionButton and anything else calls
 * b_2.b. A constructor sets every field once, and every branch reads the same fields, so only kind
 * decides which function receives them.
 */
package listitems;

import buttons.TagButtonVariant;
import core.Unit;
import functional.BiTransformer;
import helpers.UiHelpers;
import runtime.ComposeRuntime;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FlagLambda implements BiTransformer {
    // Selects which composable invoke() restarts
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    /**
     * Both switch branches store identical values, so kind alone changes behaviour; any kind other
     * than 0 and 1 behaves like kind 2.
     */
    public FlagLambda(String text, Modifier modifier, boolean enabled, int changed, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                TagButtonVariant type = TagButtonVariant.NORMAL;
                this.text = text;
                this.modifier = modifier;
                this.enabled = enabled;
                this.changed = changed;
                return;
            }
            default: {
                TagButtonVariant type = TagButtonVariant.NORMAL;
                this.text = text;
                this.modifier = modifier;
                this.enabled = enabled;
                this.changed = changed;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        switch (kind) {
            case 0: {
                // Example: changed = 4 becomes 4 | 1 = 5 before updateChangedFlags adjusts it.
                int changed = ComposeRuntime.updateChangedFlags(this.changed | 1);
                TagButtonVariant type = TagButtonVariant.NORMAL;

                // The callee takes changed first and composer second, then modifier, text and
                // enabled, which is not the order the fields are declared in.
                DashboardFragment.TagContent(changed, composer, this.modifier, this.text, this.enabled);
                return unit;
            }
            case 1: {
                int changed = ComposeRuntime.updateChangedFlags(this.changed | 1);
                TagButtonVariant type = TagButtonVariant.NORMAL;

                UiHelpers.ActionButton(changed, composer, this.modifier, this.text, this.enabled);
                return unit;
            }
            default: {
                int changed = ComposeRuntime.updateChangedFlags(this.changed | 1);

                ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.b(changed, composer, this.modifier, this.text,
                        this.enabled);
                return unit;
            }
        }
    }

    /**
     * Unlike the other constructor, this one takes enabled before modifier and fixes kind 2, so
     * invoke reaches the default branch.
     */
    public FlagLambda(String text, boolean enabled, Modifier modifier, int changed) {
        kind = 2;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }
}
