package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.model.PaymentMethodType;

/**
 * Maps {@link PaymentMethodType} ordinals to when-branch numbers.
 */
public abstract class PaymentMethodTypeMapping {
    /**
     * Indexed by PaymentMethodType ordinal; the value is the branch number.
     */
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$model$PaymentMethodType;

    static {
        // One slot per constant; every ordinal not set below stays 0.
        int[] mapping = new int[PaymentMethodType.values().length];
        try {
            // Needs at least 19 constants for index 18 to fit.
            mapping[18] = 1;
        } catch (NoSuchFieldError e) {
            // the constant is missing at runtime; leave it unmapped
        }
        $SwitchMap$ru$evtatia$sdk$kassa$payments$model$PaymentMethodType = mapping;
    }
}
