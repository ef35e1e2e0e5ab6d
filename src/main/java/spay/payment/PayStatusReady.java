/*
 * Provides a shared INSTANCE of this AmountFormatter subtype, which adds nothing.
 */
package spay.payment;

public final class PayStatusReady extends AmountFormatter {
    public static final PayStatusReady INSTANCE = new PayStatusReady();
}
