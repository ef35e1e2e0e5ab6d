/*
 * A Badge value wrapping one String. Equality and hashing depend only on that string, while the
 * enabled flag and the button variant appear only as fixed constants.
 */
package listitems;

import buttons.TagButtonVariant;

import app.composables.ComposeUtilsKt;

import util.ByteDecoder;

public final class TagBadge extends ComposeUtilsKt {
    public final String value;

    public TagBadge(String value) {
        super(0);
        TagButtonVariant type = TagButtonVariant.NORMAL;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TagBadge) {
            String otherValue = ((TagBadge) o).value;
            // value must be non-null, because it is dereferenced here and in hashCode.
            if (this.value.equals(otherValue)) {
                TagButtonVariant type = TagButtonVariant.NORMAL;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes value.hashCode() * 31 with true, then adds NORMAL's hash, so equal values hash
        // alike.
        int hash = ByteDecoder.mixBooleanHash(value.hashCode() * 31, true, 31);
        return TagButtonVariant.NORMAL.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Tag(value=" + value + ", enabled=true, tagButtonType=" + TagButtonVariant.NORMAL + ")";
    }
}
