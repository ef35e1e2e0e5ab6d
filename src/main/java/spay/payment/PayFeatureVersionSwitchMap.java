/*
 * Lookup table from each PayWithBinding.FeatureVersion ordinal to a case number: DEPRECATED maps
 * to 1, MVP0 maps to 2, and any other constant stays 0. It is filled once, when the class is
 * initialised.
 */
package spay.payment;

import spay.sdk.domain.model.PayStrategy;

public abstract class PayFeatureVersionSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] iArr = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        // Each assignment is guarded separately, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            iArr[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = iArr;
    }
}
