/*
 * Value object that carries the privacy policy accepted flag as a PrivacyEvent. Instances are
 * equal exactly when their flags match, hashCode is derived from the flag, and toString prints it
 * as value.
 */
package registration;


public final class PrivacyPolicyAcceptedChangedEvent implements PrivacyEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyPolicyAcceptedChangedEvent)) {
            return false;
        }
        return this.accepted == ((PrivacyPolicyAcceptedChangedEvent)obj).accepted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.accepted);
    }

    @Override
    public final String toString() {
        return "PrivacyPolicyAcceptedChanged(value=" + this.accepted + ")";
    }

    public PrivacyPolicyAcceptedChangedEvent(boolean z) {
        this.accepted = z;
    }

    public final boolean accepted;
}
