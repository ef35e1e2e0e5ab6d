package ru.evtatia.sdk.kassa.payments.api;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridSlotAccess;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for ru.evtatia.sdk.kassa.payments.api.a_2, where R8 merged compose-foundation's internal LazyGrid: c is
 * LazyGrid(modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
 * verticalArrangement, horizontalArrangement, content, composer, changed, changed1) (reverseLayout false and
 * isVertical true dropped as constants); it hands on to LazyGrid through GridSlotAccess, the slots being F.c_2's cache.
 * I is kotlin's lazy(initializer), as app/theme/DefaultLocalValues.java:12 calls it over a factory.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(Modifier modifier, LazyGridState state, F.c_2 slots, PaddingValues contentPadding,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Object content,
            Composer composer, int changed, int changed1) {
        GridSlotAccess.lazyGrid(modifier, state, slots.cache, contentPadding, flingBehavior, userScrollEnabled,
                overscrollEffect, verticalArrangement, horizontalArrangement, content, composer);
    }

    public static kotlin.Lazy I(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
