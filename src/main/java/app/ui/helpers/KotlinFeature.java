/*
 * Lists five feature flags, each holding a BitSet mask built from two raised to its ordinal; the
 * factory is one shared instance.
 */
package app.ui.helpers;

import java.util.BitSet;

import features.FeatureFactory;

import ru.evtatia.sdk.auth.ui.compose.c_2;

public enum KotlinFeature {
    NullToEmptyCollection,
    NullToEmptyMap,
    NullIsSameAsDefault,
    SingletonSupport,
    StrictNullChecks;

    public static final FeatureFactory factory = new FeatureFactory();
    public final BitSet mask;

    KotlinFeature() {
        // Ordinals run 0 to 4, so the powers are 1, 2, 4, 8 and 16; reordering the constants
        // changes every later mask.
        this.mask = c_2.i((int) Math.pow(2.0d, ordinal()));
    }
}
