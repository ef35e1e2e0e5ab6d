package S9;

import kotlin.text.HexExtensionsKt;

/**
 * Stand-in for S9.e_2, kotlin-stdlib's HexExtensionsKt: a is BYTE_TO_LOWER_CASE_HEX_DIGITS (each byte's two
 * lower-case hex digits packed in one int, the high digit in bits 8-15), read through its public getter.
 */
public final class e_2 {
    private e_2() {
    }

    public static final int[] a = HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS();
}
