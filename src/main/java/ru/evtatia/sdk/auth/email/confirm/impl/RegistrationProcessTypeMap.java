package ru.evtatia.sdk.auth.email.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// Ordinal lookup table for switches over ProcessType.
public abstract class RegistrationProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Indexed by ordinal. ProcessType values other than ENROLLMENT, REGISTRATION and
        // PASSWORD_RECOVERY map to 0, which falls to the switch default.
        int[] table = new int[ProcessType.values().length];
        try {
            table[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = table;
    }
}
