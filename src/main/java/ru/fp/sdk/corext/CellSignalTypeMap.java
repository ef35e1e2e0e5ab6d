package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.Category;

// Switch lookup table indexed by Category ordinal
public abstract class CellSignalTypeMap {
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Category;

    static {
        // Each slot maps an ordinal to a 1-based case number, e.g. ordinal 3 to case 4; slots left
        // unset hold 0, which matches no case.
        int[] is = new int[Category.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$fp$sdk$corext$global$Category = is;
    }
}
