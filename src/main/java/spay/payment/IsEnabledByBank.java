/*
 * Immutable boolean value object; two instances are equal exactly when their value fields match.
 */
package spay.payment;

// Data wrapper for boolean
public final class IsEnabledByBank extends BaseValue {

    public final boolean value;

    public IsEnabledByBank(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsEnabledByBank)) return false;
        IsEnabledByBank that = (IsEnabledByBank) other;
        return (this.value == that.value);
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, so equal objects always share a hash.
        int result = value ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "IsEnabledByBank(value=" + value + ")";
    }
}
