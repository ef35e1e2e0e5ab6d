/*
 * Draws one of two composables around a stored Modifier. kind 0 shows the empty fuel types
 * placeholder, and any other kind calls validateModifier. Both calls pass changed flags of
 * constant 1, and the incoming flags play no part.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lang.Unit;

import app.ui.checks.Preconditions;

import app.ui.compose4.UiComponents;

import composeruntime.ComposeRuntime;

import functional.BiTransformer;

public final class ModifierContent implements BiTransformer {
    public final int kind;
    public final Modifier modifier;

    /**
     * The middle int is not stored; only i2 picks the kind.
     */
    public ModifierContent(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object composer, Object changedFlags) {
        Object objInvoke;
        switch (this.kind) {
            case 0:
                // Both branches make the same call, so the switch only routes to the private
                // invoke.
                objInvoke = invoke((Composer) composer, ((Number) changedFlags).intValue());
                return objInvoke;
            default:
                objInvoke = invoke((Composer) composer, ((Number) changedFlags).intValue());
        }
        return objInvoke;
    }

    private Object invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // Flags start from 1 because nothing else was captured to pass on.
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                UiComponents.EmptyFuelTypesPlaceholder(this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = ComposeRuntime.updateChangedFlags(1);
                Preconditions.validateModifier(this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
