package scope;

/**
 * A RestoredBaseline naming a drawable by id, with value equality: instances are equal exactly
 * when drawableId matches, and toString prints e.g. AndroidResource(drawableId=7).
 */
public final class AndroidResource implements RestoredBaseline {
    public final int drawableId;

    public AndroidResource(int drawableId) {
        this.drawableId = drawableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidResource)) {
            return false;
        }
        AndroidResource androidResource = (AndroidResource) obj;
        if (this.drawableId != androidResource.drawableId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so equal ids hash alike.
        return Integer.hashCode(this.drawableId);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("AndroidResource(drawableId=");
        result.append(this.drawableId);
        result.append(")");
        String stringResult = result.toString();
        return stringResult;
    }
}
