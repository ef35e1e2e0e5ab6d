/*
 * Maps EmailFillingReason ordinals to small case numbers for switch statements, built once when
 * the class loads.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import ru.evtatia.sdk.auth.Config;

/**
 * Switch mapping for {@link Config.EmailFillingReason}
 */
public abstract class EmailFillingReasonMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$Config$EmailFillingReason;

    static {
        // Sized to the enum's constant count at run time; any constant not listed below keeps the
        // value 0.
        int[] mapping = new int[Config.EmailFillingReason.values().length];
        // NoSuchFieldError is caught so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[Config.EmailFillingReason.UPGRADE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Config.EmailFillingReason.STATEMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$Config$EmailFillingReason = mapping;
    }
}
