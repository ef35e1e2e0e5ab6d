package util;

/**
 * The hash steps that the shrinker outlined from the badges' generated hashCode (listitems.TagBadge,
 * listitems.IconBadge): one field's hash added to the running hash, then the multiplier applied.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static int mixBooleanHash(int hash, boolean flag, int multiplier) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int mixLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
