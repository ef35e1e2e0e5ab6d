/*
 * Lookup table from ProcessType ordinal to a small case number, filled once when the class loads.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// maps ProcessType ordinals to switch case indices
public abstract class ProcessTypeOrdinalMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // ENROLLMENT maps to 1, REGISTRATION to 2 and PASSWORD_RECOVERY to 3; every other ordinal
        // stays 0.
        int[] iArr = new int[ProcessType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught, leaving that
        // slot 0.
        try {
            iArr[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProcessType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = iArr;
    }
}
