/*
 * A measure policy with no state, shared through one instance. It ignores the children it is given
 * and reports a layout that fills the maximum width and height of the constraints, passing an
 * empty map and a fixed placement block.
 */
package image.painter;

import java.util.List;

import collections.EmptyMap;

import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

import placement.PlacementBlock;

import unit.Constraints;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public static final BoxMeasurePolicy instance = new BoxMeasurePolicy();

    // Takes the maximum size the constraints allow.
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        int maxWidth = Constraints.maxWidth(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        return measureScope.layout(maxWidth, maxHeight, EmptyMap.instance, new PlacementBlock(6));
    }
}
