/*
 * Exposes a shared INSTANCE of this member-less AmountFormatter subtype.
 */
package spay.payment;

public final class PayStatusIdle extends AmountFormatter {
    public static final PayStatusIdle INSTANCE = new PayStatusIdle();
}
