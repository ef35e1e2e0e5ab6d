/*
 * Exposes a shared INSTANCE of this AmountFormatter subtype, adding no members.
 */
package spay.payment;

public final class PayStatusFailed extends AmountFormatter {
    public static final PayStatusFailed INSTANCE = new PayStatusFailed();
}
