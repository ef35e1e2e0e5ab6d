/*
 * Exposes a shared INSTANCE of this member-less SectionBase subtype.
 */
package spay.payment;

public final class PayStatusUnknown extends SectionBase {
    public static final PayStatusUnknown INSTANCE = new PayStatusUnknown();
}
