/*
 * Holds a shared placeholder list layout built once at class load, and a composable helper that
 * remembers a saveable LoadFuelVolumeAction, rebuilding its factory only when the initial index
 * changes.
 */
package app.flow2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public abstract class LayoutDefaults {
    public static final LazyListLayout defaultState;
    static {
        EmptyLayoutResult emptyResult = new EmptyLayoutResult(0);
        o8.w_2 emptyList = o8.w_2.a;
        y.n0_2 orientation = y.n0_2.Vertical;
        aa.c_2 scope = V9.C_2.b(r8.j_2.a);
        j1.d_2 density = B6.b_2.a();
        long constraints = j1.b_2.b(0, 0, 15);
        // The placeholder has an empty item list, vertical orientation, an EmptyLayoutResult and
        // mostly zero numbers, so code reading layout info before a real measure finds no items.
        LazyListLayout layout = new LazyListLayout(null, 0, false, 0.0F, emptyResult, 0.0F, false, scope, density, constraints, emptyList, 0, 0, 0, orientation, 0, 0);
        defaultState = layout;
    }

    public static final LoadFuelVolumeAction rememberState(int initialIndex, Composer composer, int flags) {
        // Bit 1 of flags marks initialIndex as omitted, so it falls back to 0.
        if ((flags & 1) != 0) {
            initialIndex = 0;
        }

        Object[] inputs = new Object[0];
        M.q_2 saver = LoadFuelVolumeAction.SAVER;
        // The non-short-circuit | makes both e calls run on every composition, even when the first
        // already reports a change.
        boolean changed = ((Z.o) composer).e(initialIndex) | ((Z.o) composer).e(0);
        Z.o composerImpl = (Z.o) composer;
        Object factory = composerImpl.H();
        // Recreate the state factory when the initial index changed or nothing is remembered yet
        if (changed || factory == Z.k_2.a) {
            factory = new WindowStateEventHandler(initialIndex, 0);
            composerImpl.e0(factory);
        }

        return (LoadFuelVolumeAction) f5.n_2.G(inputs, saver, (Function0) factory, composerImpl, 0, 4);
    }
}
