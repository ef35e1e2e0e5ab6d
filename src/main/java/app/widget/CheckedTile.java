/*
 * A BaseTile that keeps a checked flag and publishes it whenever its properties are applied. The
 * constructor passes every argument to BaseTile unchanged, and checked starts false until the
 * owner sets it.
 */
package app.widget;

import app.flow.CloseWindowContinuation;

import tileprops.DrawScope;
import tileprops.TileState;
import tileprops.TileProperties;
import tileprops.PropertyTable;
import tileprops.PropertySetter;

import reflect.PropertyRef;

import tiles.BaseTile;
import tiles.TileDefinition;

import kotlin.jvm.functions.Function0;

public final class CheckedTile extends BaseTile {
    public boolean checked;

    public CheckedTile(CloseWindowContinuation closeWindow, TileDefinition definition, boolean enabled, String label, TileState tileState, Function0 onClick) {
        super(closeWindow, definition, enabled, label, tileState, onClick);
    }

    /**
     * Reads checked at call time and writes it as a Boolean through TileProperties.CHECKED, so a
     * change only shows after the next call.
     */
    @Override
    public final void applyProperties(DrawScope drawScope) {
        boolean isChecked = this.checked;
        // Delegated property lookup done by the inlined accessor
        PropertyRef[] properties = PropertyTable.properties;
        PropertySetter checkedSetter = TileProperties.CHECKED;
        PropertyRef checkedProperty = PropertyTable.properties[20];
        checkedSetter.set(drawScope, Boolean.valueOf(isChecked));
    }
}
