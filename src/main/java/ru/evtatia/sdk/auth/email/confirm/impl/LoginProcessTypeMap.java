/*
 * Fills a table once, at class load, sized to the count of ProcessType constants: ENROLLMENT's
 * ordinal slot gets 1, LOGIN's gets 2, PASSWORD_RECOVERY's gets 3, and every other slot stays 0.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// Ordinal lookup table for switches over ProcessType.
public abstract class LoginProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] table = new int[ProcessType.values().length];
        // If a constant is absent from the enum loaded at run time, the NoSuchFieldError is caught
        // and that slot simply stays 0.
        try {
            table[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = table;
    }
}
