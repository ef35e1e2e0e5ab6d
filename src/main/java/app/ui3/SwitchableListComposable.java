/*
 * Stores two array lists, a provider and a modifier, and redraws one of two block layouts when
 * invoked with a Composer and an Integer. Variant 0 picks the list layout, and every other variant
 * picks the column layout. Each call takes the stored changed mask, sets bit 0, passes it through
 * updateChangedFlags, and hands it to the chosen layout with the same four stored arguments. So
 * one instance always redraws the same data in the same layout.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import functional.BiTransformer;
import lang.Unit;
import provider.Provider;
import runtime.ComposeRuntime;
import tasks.UiHelpers;

public final class SwitchableListComposable extends Object implements BiTransformer {

    public final int variant;
    /**
     * Passed to either layout as the first list, ahead of the second, and never reordered.
     */
    public final ArrayList first;
    public final ArrayList second;
    public final Provider state;
    public final Modifier modifier;
    /**
     * Raw changed mask from the original call; each invoke works on an adjusted copy.
     */
    public final int changed;

    public SwitchableListComposable(ArrayList arrayList, ArrayList arrayList1, Provider provider, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = arrayList;
        this.second = arrayList1;
        this.state = provider;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The variant selects which composable is rendered.
        switch(this.variant) {
            // flags is only cast and unboxed, so a null or non-Integer value throws before the
            // layout is drawn.
            case 0: {
                ((Integer) flags).intValue();
                // Setting bit 0 turns a stored mask of 2 into 3 before updateChangedFlags maps it.
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                UiHelpers.BlockList(this.first, this.second, this.state, this.modifier, ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Handles variant 1 and any other value, including negatives, so columns are the
            // fallback layout.
            default: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                UiHelpers.BlockColumns(this.first, this.second, this.state, this.modifier, ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
