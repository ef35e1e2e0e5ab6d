/*
 * Maps a SessionType ordinal to a case number: SMS 1, EMAIL 2, PHONE_CALL 3, and any other
 * constant 0. Each entry has its own try block, so a missing constant leaves only its own entry at
 * 0.
 */
package ru.evtatia.sdk.two_fa;

import ru.evtatia.sdk.two_fa.domain.SessionType;

public abstract class SessionTypeMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType;

    static {
        int[] mapping = new int[SessionType.values().length];
        try {
            mapping[SessionType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SessionType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SessionType.PHONE_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType = mapping;
    }
}
