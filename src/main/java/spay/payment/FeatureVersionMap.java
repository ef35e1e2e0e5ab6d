/*
 * Builds, once at class load, a table from FeatureVersion ordinals to switch case numbers:
 * DEPRECATED gives 1, MVP0 gives 2, and any other constant stays 0.
 */
package spay.payment;

import spay.sdk.domain.model.PayStrategy;

// Ordinal lookup for switches over PayStrategy.PayWithBinding.FeatureVersion.
public abstract class FeatureVersionMap {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] mapping = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time just leaves its slot
        // at 0.
        try {
            mapping[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = mapping;
    }
}
