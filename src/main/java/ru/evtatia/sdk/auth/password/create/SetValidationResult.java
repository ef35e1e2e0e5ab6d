/*
 * Immutable PasswordCreateAction that carries the result of three password checks: letters, length
 * and whether digits are contained. Equality, hashing and toString all depend only on these three
 * booleans, taken in that fixed order.
 */
package ru.evtatia.sdk.auth.password.create;

public final class SetValidationResult extends PasswordCreateAction {
    public final boolean isValidLetters;
    public final boolean isValidLength;
    public final boolean isValidNumbersContains;

    public SetValidationResult(boolean isValidLetters, boolean isValidLength, boolean isValidNumbersContains) {
        this.isValidLetters = isValidLetters;
        this.isValidLength = isValidLength;
        this.isValidNumbersContains = isValidNumbersContains;
    }

    public final int hashCode() {
        // The flags are folded in the order letters, length, numbers, each step multiplying by 31;
        // for all true that is (1231*31 + 1231)*31 + 1231 = 1222383.
        int hash = Boolean.hashCode(this.isValidLetters) * 31;
        int combined = (hash + Boolean.hashCode(this.isValidLength)) * 31;
        return Boolean.hashCode(this.isValidNumbersContains) + combined;
    }

    public final String toString() {
        return new StringBuilder("SetValidationResult(isValidLetters=").append(this.isValidLetters)
                .append(", isValidLength=").append(this.isValidLength)
                .append(", isValidNumbersContains=").append(this.isValidNumbersContains).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetValidationResult)) {
            return false;
        }
        SetValidationResult other = (SetValidationResult) obj;
        // All three flags must match pairwise; one differing flag makes the results unequal.
        return this.isValidLetters == other.isValidLetters && this.isValidLength == other.isValidLength && this.isValidNumbersContains == other.isValidNumbersContains;
    }
}
