/*
 * Immutable holder for a single boolean value, built on ButtonStyleBase.
 */
package spay.payment;

public final class BooleanResult extends ButtonStyleBase {
    public final boolean value;

    public BooleanResult(boolean z) {
        this.value = z;
    }
}
