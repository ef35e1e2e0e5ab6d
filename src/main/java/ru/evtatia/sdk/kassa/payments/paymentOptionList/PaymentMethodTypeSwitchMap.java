/*
 * When the class loads, builds an array indexed by PaymentMethodType ordinal in which BANK_CARD
 * holds 1 and every other type holds 0.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

// Maps PaymentMethodType ordinals to switch case indexes
public abstract class PaymentMethodTypeSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$PaymentMethodType;

    static {
        int[] mapping = new int[PaymentMethodType.values().length];
        // If the constant is missing at run time, the NoSuchFieldError is swallowed, so the slot
        // stays 0 and class loading still succeeds.
        try {
            mapping[PaymentMethodType.BANK_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$PaymentMethodType = mapping;
    }
}
