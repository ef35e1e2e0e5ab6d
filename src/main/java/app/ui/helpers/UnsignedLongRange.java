/*
 * Holds the unsigned 64-bit maximum as a BigInteger and uses it to turn BigIntegers in range into
 * UnsignedLong values, returning null for anything outside that range.
 */
package app.ui.helpers;

import java.math.BigInteger;

import unsigned.UnsignedLong;

public abstract class UnsignedLongRange {
    public static final BigInteger maxUnsigned;

    // Builds the decimal digits of the unsigned 64-bit maximum.
    static {
        char[] digits = new char[64];
        // Here rest is 1844674407370955161; times 10 it wraps to -6, so -1 minus that gives 5 as
        // the last digit. The loop then writes the 19 digits of rest in front of it, giving
        // 18446744073709551615.
        long rest = Long.MAX_VALUE / 5;
        long radix = 10;
        digits[63] = Character.forDigit((int) (-1L - rest * radix), 10);
        int start = 63;
        for (; rest > 0L; rest /= radix) {
            start--;
            digits[start] = Character.forDigit((int) (rest % radix), 10);
        }
        maxUnsigned = new BigInteger(new String(digits, start, 64 - start));
    }

    public static final UnsignedLong toUnsignedLongOrNull(BigInteger integer) {
        if (integer.compareTo(BigInteger.ZERO) >= 0 && integer.compareTo(maxUnsigned) <= 0) {
            // Values above Long.MAX_VALUE keep their low 64 bits, so the maximum becomes -1 as a
            // signed long.
            long longValue = integer.longValue();
            return new UnsignedLong(longValue);
        }
        return null;
    }
}
