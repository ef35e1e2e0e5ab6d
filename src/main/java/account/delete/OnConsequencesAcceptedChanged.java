/*
 * Immutable event carrying one boolean, compared and hashed by that flag alone. Because it is a
 * different class, it never equals a ConsequencesAcceptedChanged with the same value.
 */
package account.delete;

public final class OnConsequencesAcceptedChanged implements DeleteAccountEvent {
    public final boolean value;

    public OnConsequencesAcceptedChanged(boolean value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConsequencesAcceptedChanged)) {
            return false;
        }
        return this.value == ((OnConsequencesAcceptedChanged) obj).value;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "OnConsequencesAcceptedChanged(value=" + this.value + ")";
    }
}
