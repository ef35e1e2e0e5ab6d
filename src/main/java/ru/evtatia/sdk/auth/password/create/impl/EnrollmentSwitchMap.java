/*
 * Static table that maps each ProcessType ordinal to a case number: ENROLLMENT to 1, REGISTRATION
 * to 2, PASSWORD_RECOVERY to 3, and any other constant to 0.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class EnrollmentSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Sizing the array by values().length keeps every ordinal a valid index.
        int[] mapping = new int[ProcessType.values().length];
        // Each lookup is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0 and class initialisation does not fail.
        try {
            mapping[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ProcessType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
