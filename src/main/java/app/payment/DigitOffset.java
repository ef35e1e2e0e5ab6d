package app.payment;

/**
 * Converts indexes across a mask in which each character other than '0' takes one extra position.
 */
public final class DigitOffset implements androidx.compose.ui.text.input.OffsetMapping {
    public final int     offset;
    public final String  digits;

    public DigitOffset(int offset, String digits) {
        this.offset = offset;
        this.digits = digits;
    }

    /**
     * Inverse of originalToTransformed: subtracts the offset and the counted mask characters. Indexes below the offset
     * give 0.
     */
    @Override
    public int transformedToOriginal(int shiftedIndex) {
        final int n = shiftedIndex;
        // Positions inside the leading offset map to the start
        if (n < this.offset)
            return 0;

        // Count the characters other than '0' in the part of the mask before this position
        final int shift = n - offset;
        final String s = kotlin.text.StringsKt.take(digits, shift);
        int fillShift = 0;

        int i = 0;
        final int length = s.length();
        while (i < length) {
            if (s.charAt(i++) != '0') {
                fillShift++;
            }
        }

        return (shiftedIndex - fillShift - this.offset);
    }

    /**
     * Example: offset 0 and digits "0x0" map index 1 to 1 and index 2 to 3.
     */
    @Override
    public int originalToTransformed(int originalIndex) {
        final int n = originalIndex;
        int fillShift = 0;
        int i = 0;

        // Walk the mask up to the shifted position, adding one
        // position for each character other than '0' encountered.
        while (i < n + fillShift && i <= digits.length() - 1) {
            final char ch = digits.charAt(i++);
            if (ch != '0') {
                fillShift++;
            }
        }

        return (n + fillShift + this.offset);
    }
}
