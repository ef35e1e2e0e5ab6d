/*
 * Value object that reports a new accepted state for the privacy policy as a PrivacyAction. Two
 * instances are equal exactly when their accepted flags match, hashCode follows the flag, and
 * toString prints it as value.
 */
package registration;


public final class OnPrivacyPolicyAcceptedChangedEvent implements PrivacyAction {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPrivacyPolicyAcceptedChangedEvent)) {
            return false;
        }
        return this.accepted == ((OnPrivacyPolicyAcceptedChangedEvent)obj).accepted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.accepted);
    }

    @Override
    public final String toString() {
        return "OnPrivacyPolicyAcceptedChanged(value=" + this.accepted + ")";
    }

    public OnPrivacyPolicyAcceptedChangedEvent(boolean z) {
        this.accepted = z;
    }

    public final boolean accepted;
}
