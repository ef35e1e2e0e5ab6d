/*
 * Static helpers for bytes and strings: a checked byte-to-bit length conversion, charset encode
 * and decode that pass null through and turn an unknown charset into an unchecked error, a
 * reversing copy of an array, and one line of text for an exception with its causes.
 */
package bytes;

import java.io.UnsupportedEncodingException;

public abstract class ByteUtil {
    public static int toBitLength(int byteLength) {
        // 268435455 * 8 = 2147483640 still fits an int, while 268435456 * 8 would overflow past
        // Integer.MAX_VALUE, so larger or negative lengths are rejected.
        if (byteLength > 268435455 || byteLength < 0) {
            throw new ProtoRuntimeException("Invalid byte length (" + byteLength + ") for converting to bit length");
        }
        return byteLength * 8;
    }

    public static byte[] getBytes(String string, String charsetName) {
        if (string == null) {
            return null;
        }
        try {
            byte[] byArray = string.getBytes(charsetName);
            return byArray;
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // The checked encoding exception is swapped for an unchecked one, so callers need no
            // try block.
            throw new IllegalStateException("Unknown or unsupported character set name: " + charsetName);
        }
    }

    public static String newString(String charsetName, byte[] byArray) {
        if (byArray == null) {
            return null;
        }
        try {
            String string = new String(byArray, charsetName);
            return string;
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw new IllegalStateException("Unknown or unsupported character set name: " + charsetName);
        }
    }

    public static byte[] reverseBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        // A new array is filled, and the input stays as it was; for example {1, 2, 3} gives {3, 2,
        // 1}.
        byte[] reversed = new byte[length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[length - 1 - i] = bytes[i];
        }
        return reversed;
    }

    public static String getCauseChain(Throwable throwable) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(throwable);
        // Walks the causes in order, so an exception A caused by B gives "A; caused by: B".
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
            stringBuilder.append("; caused by: ");
            stringBuilder.append(throwable);
        }
        return stringBuilder.toString();
    }

    /**
     * One shared zero-length array, so callers need not allocate a new empty one.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
