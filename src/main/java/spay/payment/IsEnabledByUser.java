/*
 * SettingValue carrying one boolean; two instances are equal exactly when their values match.
 */
package spay.payment;

public final class IsEnabledByUser extends SettingValue {
    public final boolean value;

    public IsEnabledByUser(boolean z) {
        this.value = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsEnabledByUser)) {
            return false;
        }
        IsEnabledByUser isEnabledByUser = (IsEnabledByUser) obj;
        return this.value == isEnabledByUser.value;
    }

    public final int hashCode() {
        // Hash is 1 for true and 0 for false, consistent with equals.
        return this.value ? 1 : 0;
    }

    public final String toString() {
        // Produces text such as IsEnabledByUser(value=false).
        return new StringBuilder("IsEnabledByUser(value=").append(this.value).append(")").toString();
    }
}
