/*
 * Table from KVariance ordinal to the case number used by D_2's projection rendering: slots 0, 1
 * and 2 hold 1, 2 and 3, and any further slot stays 0.
 */
package kotlin.jvm.internal;

import reflect.KVariance;

public abstract class E_2 {
    public static final int[] $SwitchMap$I8$C_2;

    static {
        int[] is = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$I8$C_2 = is;
    }
}
