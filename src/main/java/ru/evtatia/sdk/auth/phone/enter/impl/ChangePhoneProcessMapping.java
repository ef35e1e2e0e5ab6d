/*
 * Lookup table from ProcessType ordinal to a small case number, filled once when the class loads.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// maps ProcessType ordinals to switch case indices
public abstract class ChangePhoneProcessMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Sized to the number of constants; CHANGE_PHONE maps to 1, PASSWORD_RECOVERY to 2, and
        // every other ordinal stays 0.
        int[] iArr = new int[ProcessType.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and its slot stays 0.
        try {
            iArr[ProcessType.CHANGE_PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProcessType.PASSWORD_RECOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = iArr;
    }
}
