package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Stand-in for a shrunk compose-ui class that R8 moved under glide's package name (it is no glide
 * class). O(composer, id) is the lowered form of androidx.compose.ui.res.stringResource(id):
 * StringResources_androidKt.stringResource(int, Composer, int), which it hands on to.
 */
public final class e_2 {
    private e_2() {
    }

    public static String O(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
