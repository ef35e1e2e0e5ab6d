/*
 * Immutable message carrying one boolean. Equality and hash depend only on that flag, so two
 * instances built with the same value are interchangeable as map keys or in equality checks.
 */
package account.delete;

public final class ConsequencesAcceptedChanged implements DeleteAccountMessage {
    public final boolean value;

    public ConsequencesAcceptedChanged(boolean value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsequencesAcceptedChanged)) {
            return false;
        }
        return this.value == ((ConsequencesAcceptedChanged) obj).value;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "ConsequencesAcceptedChanged(value=" + this.value + ")";
    }
}
