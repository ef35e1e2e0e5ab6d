/*
 * Immutable value holding a single boolean flag. Its equality, hash code and text form all come
 * from that flag alone, so two instances with the same flag are equal.
 */
package ru.evtatia.sdk.auth.email.confirm;


public final class OffersChecked extends Constants {
    public final boolean isChecked;

    public OffersChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final String toString() {
        return "OffersChecked(isChecked=" + this.isChecked + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OffersChecked)) {
            return false;
        } else {
            OffersChecked otherChecked = (OffersChecked)other;
            return this.isChecked == otherChecked.isChecked;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(this.isChecked);
    }
}
