/*
 * State carrying one flag, needUpdateBinding; equality, hash and text are all derived from that
 * flag alone.
 */
package spay.payment;

public final class HandleBindingPayAnotherCard extends BaseState {
    public final boolean needUpdateBinding;

    public HandleBindingPayAnotherCard(boolean needUpdateBinding) {
        this.needUpdateBinding = needUpdateBinding;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandleBindingPayAnotherCard)) {
            return false;
        }
        HandleBindingPayAnotherCard otherOther = (HandleBindingPayAnotherCard) other;
        return this.needUpdateBinding == otherOther.needUpdateBinding;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, which keeps hashCode consistent with equals.
        return this.needUpdateBinding ? 1 : 0;
    }

    public final String toString() {
        // Produces text such as HandleBindingPayAnotherCard(needUpdateBinding=true).
        return new StringBuilder("HandleBindingPayAnotherCard(needUpdateBinding=").append(this.needUpdateBinding).append(")").toString();
    }
}
