/*
 * Stores the arguments for one of two list renderers and replays that call when invoked with a
 * Composer and an Integer. The variant fixed at construction decides the target: 0 draws the row
 * form, and every other value draws the grid form. Both paths get the same items, provider,
 * modifier and adjusted changed mask, so one instance always redraws the same content in the same
 * layout.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import functional.BiTransformer;
import lang.Unit;
import provider.Provider;
import runtime.ComposeRuntime;

public final class SwitchableComposable extends Object implements BiTransformer {

    public final int variant;
    /**
     * Passed unchanged to whichever renderer the variant picks; its element type is not checked
     * here.
     */
    public final List items;
    public final Provider state;
    public final Modifier modifier;
    /**
     * Raw changed mask from the original call; it is adjusted on every invoke and never stored
     * back.
     */
    public final int changed;

    public SwitchableComposable(List list, Provider provider, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.items = list;
        this.state = provider;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flags is only cast and unboxed on the next line, so a null or non-Integer value throws
        // before anything is drawn.
        int id = this.variant;
        ((Integer) flags).intValue();
        // The variant selects which composable is rendered.
        switch(id) {
            case 0: {
                // Setting bit 0 turns a stored mask of 6 into 7 before updateChangedFlags maps it.
                int start = ComposeRuntime.updateChangedFlags(this.changed | 1);
                EvveRioComposables.renderRow(this.items, this.state, this.modifier, ((Composer) composer), start);
                return Unit.INSTANCE;
            }
            // This branch handles variant 1 and also any other value, including negatives.
            default: {
                int start1 = ComposeRuntime.updateChangedFlags(this.changed | 1);
                EvveRioComposables.renderGrid(this.items, this.state, this.modifier, ((Composer) composer), start1);
                return Unit.INSTANCE;
            }
        }
    }
}
