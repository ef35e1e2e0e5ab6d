/*
 * When the class loads, builds an array from SavePaymentMethod ordinal to a case number: 1 for ON,
 * 2 for OFF and 3 for USER_SELECTS. Any slot left unassigned stays 0.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

// Maps SavePaymentMethod ordinals to switch case indexes
public abstract class SavePaymentMethodSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod;

    static {
        int[] mapping = new int[SavePaymentMethod.values().length];
        // Each constant has its own try, so one that is missing at run time leaves only its own
        // slot at 0 and the others are still filled.
        try {
            mapping[SavePaymentMethod.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SavePaymentMethod.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SavePaymentMethod.USER_SELECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod = mapping;
    }
}
