/*
 * Static table with the same mapping as the enrollment table: ENROLLMENT becomes 1, REGISTRATION
 * 2, PASSWORD_RECOVERY 3, and any other ProcessType ordinal 0.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class FlowSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // The array length follows values().length, so every ordinal indexes within bounds.
        int[] mapping = new int[ProcessType.values().length];
        // Catching NoSuchFieldError per constant means an absent constant keeps its default 0
        // instead of breaking static initialisation.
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
