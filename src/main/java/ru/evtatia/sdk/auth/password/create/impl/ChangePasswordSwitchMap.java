/*
 * Static table that maps each ProcessType ordinal to a case number: CHANGE_PASSWORD to 1,
 * PASSWORD_RECOVERY to 2, and every other constant to the default 0.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class ChangePasswordSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Sizing the array by values().length keeps every ordinal in range.
        int[] mapping = new int[ProcessType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0, so class initialisation still succeeds.
        try {
            mapping[ProcessType.CHANGE_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
