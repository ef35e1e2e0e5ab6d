/*
 * Measures its single child with a width taken from sizeState times scale when that state holds a
 * usable value, otherwise with the incoming constraints, and reports the child's measured size as
 * its own.
 */
package app.flow2;

public final class FixedScaleModifier extends m0.r_2 implements L0.y_2 {
    public float scale;
    public Z.b0_2 sizeState;

    @Override
    public final J0.L_2 e(J0.M_2 scope, J0.J_2 measurable, long constraints) {
        androidx.compose.runtime.State state = this.sizeState;
        int size;
        // No state, or Integer.MAX_VALUE in it, means no fixed size; otherwise the value is scaled
        // and rounded, e.g. 40 × 1.5 gives 60.
        if (state != null && ((Number) state.getValue()).intValue() != Integer.MAX_VALUE) {
            size = Math.round(((Number) state.getValue()).floatValue() * scale);
        } else {
            size = Integer.MAX_VALUE;
        }

        // A fixed size pins both width bounds; otherwise the incoming width constraints are kept
        int minWidth = size != Integer.MAX_VALUE ? size : j1.a_2.j(constraints);
        int minHeight = j1.a_2.i(constraints);
        J0.W_2 placeable = measurable.y(j1.b_2.a(minWidth, size == Integer.MAX_VALUE ? j1.a_2.h(constraints) : size, minHeight, j1.a_2.g(constraints)));
        int width = placeable.a;
        int height = placeable.b;
        C.l_2 placement = new C.l_2(placeable, 5);
        // The width and height reported to the scope come from the measured placeable, not from
        // size.
        return scope.A(width, height, o8.x_2.a, placement);
    }
}
