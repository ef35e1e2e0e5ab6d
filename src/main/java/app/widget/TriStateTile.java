/*
 * A BaseTile whose state is a full TriState rather than a boolean, published through the same
 * TileProperties.STATE setter that ToggleTile uses. The constructor passes every argument to
 * BaseTile unchanged.
 */
package app.widget;

import app.flow.CloseWindowContinuation;

import tileprops.DrawScope;
import tileprops.TileState;
import tileprops.TileProperties;
import tileprops.PropertyTable;
import tileprops.PropertySetter;

import reflect.PropertyRef;

import toggle.TriState;

import tiles.BaseTile;
import tiles.TileDefinition;

import kotlin.jvm.functions.Function0;

public final class TriStateTile extends BaseTile {
    /**
     * Null until the owner assigns it. applyProperties passes whatever value is current, null
     * included, to the setter.
     */
    public TriState state;

    public TriStateTile(CloseWindowContinuation closeWindow, TileDefinition definition, boolean enabled, String label, TileState tileState, Function0 onClick) {
        super(closeWindow, definition, enabled, label, tileState, onClick);
    }

    @Override
    public final void applyProperties(DrawScope drawScope) {
        TriState currentState = this.state;
        // Delegated property lookup done by the inlined accessor
        PropertyRef[] properties = PropertyTable.properties;
        PropertySetter stateSetter = TileProperties.STATE;
        PropertyRef stateProperty = PropertyTable.properties[23];
        stateSetter.set(drawScope, currentState);
    }
}
