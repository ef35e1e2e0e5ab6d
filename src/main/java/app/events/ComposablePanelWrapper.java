/*
 * Captures the arguments of one Badge.ScreenContent call and replays them when invoked with a
 * Composer and an Integer. The same screen content can then be drawn again with the same state,
 * item renderer, click handler, modifier and flags.
 */
package app.events;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functional.BiTransformer;
import functional.Transformer;
import kotlin.jvm.functions.Function0;
import widgets.Badge;

public final class ComposablePanelWrapper implements BiTransformer {
    public final EvveRioSettingsScreenState $state;
    public final Transformer $renderItem;
    public final Function0 $onItemClick;
    public final Modifier $panelModifier;
    public final int $changed;
    public final int $defaultFlags;

    public ComposablePanelWrapper(EvveRioSettingsScreenState settingsScreenState, Transformer transformer, Function0 function0, Modifier modifier, int changed, int defaultFlags) {
        this.$state = settingsScreenState;
        this.$renderItem = transformer;
        this.$onItemClick = function0;
        this.$panelModifier = modifier;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed flags and passes the result through
        // updateChangedFlags. The default flags are forwarded unchanged.
        Badge.ScreenContent(this.$state, this.$renderItem, this.$onItemClick, this.$panelModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
