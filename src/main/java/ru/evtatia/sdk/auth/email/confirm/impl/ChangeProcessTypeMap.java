/*
 * Fills a table once, at class load, sized to the count of ProcessType constants: CHANGE_EMAIL's
 * ordinal slot gets 1, CHANGE_PASSWORD's gets 2, PASSWORD_RECOVERY's gets 3, and every other slot
 * stays 0.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// Ordinal lookup table for switches over ProcessType.
public abstract class ChangeProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] table = new int[ProcessType.values().length];
        // If a constant is absent from the enum loaded at run time, the NoSuchFieldError is caught
        // and that slot simply stays 0.
        try {
            table[ProcessType.CHANGE_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.CHANGE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = table;
    }
}
