/*
 * A BaseTile for an on/off switch. It keeps checked and an onChange transformer, and
 * applyProperties reports checked as TriState.On or TriState.Off. The click action given to
 * BaseTile is a ToggleChangeHandler built from the transformer and the initial checked value, with
 * no definition or label.
 */
package app.widget;

import app.flow.CloseWindowContinuation;

import functional.Transformer;

import tileprops.DrawScope;
import tileprops.TileState;
import tileprops.TileProperties;
import tileprops.PropertyTable;
import tileprops.PropertySetter;

import reflect.PropertyRef;

import tiles.BaseTile;

import app.ui.lambdas.ScopedInitializer;

import toggle.TriState;

public final class ToggleTile extends BaseTile {
    public final ScopedInitializer toggleHandler;
    public Transformer onChange;
    public boolean checked;

    public ToggleTile(boolean checked, CloseWindowContinuation closeWindowContinuation, boolean enabled, TileState tileState, Transformer transformer) {
        // The handler receives the transformer reference and the checked boolean as they are at
        // this moment, so later writes to onChange or checked do not reach it through these
        // arguments.
        super(closeWindowContinuation, null, enabled, null, tileState, new ToggleChangeHandler(transformer, checked, 0));
        this.checked = checked;
        this.onChange = transformer;
        this.toggleHandler = new ScopedInitializer(this, 16);
    }

    @Override
    public final void applyProperties(DrawScope drawScope) {
        // Only On or Off can come from this ternary; no other TriState value is ever written by
        // this tile.
        TriState triState = this.checked ? TriState.On : TriState.Off;
        // Delegated property lookup done by the inlined accessor
        PropertyRef[] properties = PropertyTable.properties;
        PropertySetter stateSetter = TileProperties.STATE;
        PropertyRef stateProperty = PropertyTable.properties[23];
        stateSetter.set(drawScope, triState);
    }
}
