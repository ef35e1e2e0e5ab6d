/*
 * Immutable PasswordCreateAction that carries whether the offers checkbox is ticked. Equality,
 * hashing and toString all depend only on its single boolean.
 */
package ru.evtatia.sdk.auth.password.create;

public final class OffersChecked extends PasswordCreateAction {
    public final boolean isChecked;

    public OffersChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final String toString() {
        return new StringBuilder("OffersChecked(isChecked=").append(this.isChecked).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffersChecked)) {
            return false;
        }
        OffersChecked other = (OffersChecked) obj;
        return this.isChecked == other.isChecked;
    }

    public final int hashCode() {
        // Equal instances hash alike because only isChecked is used; Boolean.hashCode gives 1231
        // for true and 1237 for false.
        return Boolean.hashCode(this.isChecked);
    }
}
