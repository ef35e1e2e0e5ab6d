package ru.fp.sdk.corext;

public abstract class DoubleRounding {
    public static final int DEFAULT_VALUE = 0;
    public static final double SCALE = Math.pow(10.0d, 4.0d);

    // Cuts the value to four decimal places, truncating toward zero
    public static double truncate(double d) {
        double scale = SCALE;
        // The int cast clamps values beyond about ±214748.3647; 1.23456789 gives 1.2345.
        return (int) (d * scale) / scale;
    }
}
