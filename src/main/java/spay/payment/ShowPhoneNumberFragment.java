/*
 * State carrying a reason code. Equality compares reason directly, while the hash and the text
 * form are produced from reason by helper calls.
 */
package spay.payment;

public final class ShowPhoneNumberFragment extends BaseState {
    public final int reason;

    public ShowPhoneNumberFragment(int reason) {
        // Reason and its field name are handed to a helper before the value is stored.
        androidx.fragment.app.G0_2.s(reason, "reason");
        this.reason = reason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || ((other instanceof ShowPhoneNumberFragment) && this.reason == ((ShowPhoneNumberFragment) other).reason);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return p1.f_2.b(this.reason);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.reason;
        // The text form shows the helper's rendering of reason rather than the raw int.
        return "ShowPhoneNumberFragment(reason=" + n0.a_2.z(i) + ")";
    }
}
