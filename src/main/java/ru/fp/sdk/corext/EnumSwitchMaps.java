/*
 * Builds lookup tables from an enum constant's ordinal to a small case number for switch
 * statements. Mode ordinals 1, 2 and 0 map to cases 1, 2 and 3, and Category ordinals 9, 8 and 10
 * map to cases 1, 2 and 3. Every other ordinal stays 0, the default branch.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.Category;
import ru.fp.sdk.corext.global.Mode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Mode;
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Category;

    static {
        // Mode must have at least three constants and Category at least eleven, or these fixed
        // indexes fail during class initialization.
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$fp$sdk$corext$global$Mode = modeMap;
        int[] categoryMap = new int[Category.values().length];
        try {
            categoryMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[10] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$fp$sdk$corext$global$Category = categoryMap;
    }
}
