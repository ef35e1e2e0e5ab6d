/*
 * Immutable PasswordCreateAction that carries one validity flag for each of the two password
 * fields. Equality, hashing and toString all depend only on those two booleans.
 */
package ru.evtatia.sdk.auth.password.create;

public final class PasswordsInvalid extends PasswordCreateAction {
    public final boolean isValidFirstPassword;
    public final boolean isValidSecondPassword;

    public PasswordsInvalid(boolean isValidFirstPassword, boolean isValidSecondPassword) {
        this.isValidFirstPassword = isValidFirstPassword;
        this.isValidSecondPassword = isValidSecondPassword;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PasswordsIsInvalid(isValidFirstPassword=");
        sb.append(this.isValidFirstPassword);
        sb.append(", isValidSecondPassword=");
        sb.append(this.isValidSecondPassword);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordsInvalid)) {
            return false;
        }
        PasswordsInvalid other = (PasswordsInvalid) obj;
        // Both flags must match and their order counts, so (true, false) is not equal to (false,
        // true).
        return this.isValidFirstPassword == other.isValidFirstPassword && this.isValidSecondPassword == other.isValidSecondPassword;
    }

    public final int hashCode() {
        // The hash is 31 times the first flag's hash plus the second flag's hash, which keeps
        // swapped pairs apart; for (true, false) that is 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.isValidSecondPassword) + (Boolean.hashCode(this.isValidFirstPassword) * 31);
    }
}
