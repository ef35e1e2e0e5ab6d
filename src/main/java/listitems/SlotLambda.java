/*
 * Replays a composable that takes only a Modifier, a Composer and a changed mask: kind 0 calls
 * ActionSlot and any other kind calls SectionDivider. invoke casts obj to Composer, requires obj2
 * to be an Integer, and sets the lowest bit of the stored mask before passing it through
 * updateChangedFlags.
 */
package listitems;

import core.Unit;
import functional.BiTransformer;
import runtime.ComposeRuntime;
import app.compose.support.AppComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SlotLambda implements BiTransformer {
    // Selects which composable invoke() restarts
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    public SlotLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        switch (kind) {
            case 0: {
                int changed = ComposeRuntime.updateChangedFlags(this.changed | 1);

                DashboardFragment.ActionSlot(modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind except 0 lands here, including negative values.
            default: {
                int changed = ComposeRuntime.updateChangedFlags(this.changed | 1);

                AppComposeUtils.SectionDivider(modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
